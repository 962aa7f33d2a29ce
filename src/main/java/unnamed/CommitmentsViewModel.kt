/*
 * Keeps a commitment typed into a reply's keep section. CommitmentsContent holds the text and
 * with-whom fields, and CommitmentsViewModel.keep marks the save SAVING and launches SuspendTask
 * kind 4, which calls the repository's continuation-form keep. The store's CommitmentsState is
 * shared by both sides: its saveStatus drives the section's look and the effect that closes it.
 * Every close calls resetSave, so the next open starts at IDLE.
 */
package unnamed

import ai.synelor.app.data.locale.LocaleManager
import ai.synelor.app.data.model.Commitment
import ai.synelor.app.data.model.CommitmentCreateRequest
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** The commitments endpoint the keep section calls, answered as a Result. */
class CommitmentsRepository(private val api: ApiService) {
    /**
     * A blank withWhom or sessionId is sent as null, so an empty field and a missing session reach
     * the request alike; any thrown error becomes a failed Result.
     */
    suspend fun keep(sessionId: String?, text: String, withWhom: String?): Result<Commitment> =
        runCatching { api.createCommitment(CommitmentCreateRequest(text, withWhom?.takeIf { it.isNotBlank() }, sessionId?.takeIf { it.isNotBlank() })) }

    /** keep with an explicit continuation, as SuspendTask's kind 4 calls it. */
    fun keep(sessionId: String?, text: String, withWhom: String?, continuation: kotlin.coroutines.Continuation<*>): Any? =
        resultCall(continuation) { keep(sessionId, text, withWhom) }
}

/**
 * Where the last keep stands. A kept commitment goes before the others and the status becomes
 * SAVED; a refused one keeps the list and the status becomes FAILED.
 */
class CommitmentsViewModel(@JvmField val repository: CommitmentsRepository) : ViewModel() {
    @JvmField val state: MutableStateStore = StateStores.create(CommitmentsState())

    private var value: CommitmentsState
        get() = state.value as CommitmentsState
        set(v) { state.value = v }

    fun keep(text: String, withWhom: String?, sessionId: String? = null) {
        // SAVING is set before the launch so the section shows progress at once. Nulls go to the
        // task as empty strings, which the repository then sends as null.
        value = value.copy(saveStatus = CommitmentSaveState.SAVING)
        // SuspendTask's kind 4: the trimmed text kept first and SAVED, or "Keep failed" and FAILED.
        viewModelScope.launch(block = SuspendTask(this, sessionId ?: "", text, withWhom ?: "", null, 4) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }

    /** Back to IDLE, for the next commitment. */
    fun resetSave() {
        value = value.copy(saveStatus = CommitmentSaveState.IDLE)
    }
}

/**
 * A reply's keep action: the section that keeps a commitment (what, with whom) for the open
 * session. Cancel closes it; a kept one shows its confirmation, then the section closes.
 */
@Composable
fun CommitmentsContent(viewModel: CommitmentsViewModel, localeManager: LocaleManager, sessionId: String?, onClose: () -> kotlin.Unit) {
    val state = viewModel.state.collectAsState().value as CommitmentsState
    val text = remember { yb2("") }
    val who = remember { yb2("") }
    // Clears both fields and sets IDLE before onClose, so a reopened section starts empty whether
    // it was cancelled or kept.
    val close = {
        text.value = ""
        who.value = ""
        viewModel.resetSave()
        onClose()
    }
    // Keyed on saveStatus, so every status change restarts this effect; the continuation passed in
    // runs close when it is resumed.
    LaunchedEffect(state.saveStatus) { sessionSaved(state.saveStatus, SuspendTask(null, null, kotlin.coroutines.Continuation(kotlin.coroutines.EmptyCoroutineContext) { close() }, 0)) }
    val section = CommitmentsSaveSection(state.saveStatus, text, who, localeManager,
        object : v71 { override fun p(): Any? { close(); return Unit } },
        object : k81 { override fun c(p1: Any?, p2: Any?): Any? { viewModel.keep(p1 as String, p2 as String?, sessionId); return Unit } })
    section.b(null, androidx.compose.runtime.currentComposer, 0)
}
