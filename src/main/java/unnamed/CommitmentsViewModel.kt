package unnamed

import ai.synelor.app.data.locale.LocaleManager
import ai.synelor.app.data.model.Commitment
import ai.synelor.app.data.model.CommitmentCreateRequest
import ai.synelor.app.data.model.CommitmentUpdateRequest
import android.util.Log
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** The commitments endpoints, each call answered as a Result. */
class CommitmentsRepository(private val api: ApiService) {
    suspend fun list(): Result<List<Commitment>> = runCatching { api.getCommitments().commitments }
    suspend fun keep(sessionId: String?, text: String, withWhom: String?): Result<Commitment> =
        runCatching { api.createCommitment(CommitmentCreateRequest(text, withWhom?.takeIf { it.isNotBlank() }, sessionId)) }
    suspend fun setStatus(id: String, status: String): Result<Commitment> =
        runCatching { api.updateCommitment(id, CommitmentUpdateRequest(status = status)) }
    suspend fun delete(id: String): Result<Unit> = runCatching { api.deleteCommitment(id) }
}

/**
 * The user's commitments: the list (newest first) and where the last keep stands. A kept
 * commitment goes before the others and the status becomes SAVED; a refused one keeps the list
 * and the status becomes FAILED.
 */
class CommitmentsViewModel(@JvmField val repository: CommitmentsRepository) : ViewModel() {
    @JvmField val state: MutableStateStore = StateStores.create(CommitmentsState())

    private var value: CommitmentsState
        get() = state.value as CommitmentsState
        set(v) { state.value = v }

    fun load() {
        viewModelScope.launch {
            repository.list().onSuccess { value = value.copy(commitments = it) }
                .onFailure { Log.w("Alchemy.Commitments", "Load failed", it) }
        }
    }

    fun keep(text: String, withWhom: String?, sessionId: String? = null) {
        value = value.copy(saveStatus = CommitmentSaveState.SAVING)
        viewModelScope.launch {
            repository.keep(sessionId, text.trim(), withWhom)
                .onSuccess { value = CommitmentsState(listOf(it) + (value.commitments ?: emptyList()), CommitmentSaveState.SAVED) }
                .onFailure {
                    Log.w("Alchemy.Commitments", "Keep failed", it)
                    value = value.copy(saveStatus = CommitmentSaveState.FAILED)
                }
        }
    }

    /** Back to IDLE, for the next commitment. */
    fun resetSave() {
        value = value.copy(saveStatus = CommitmentSaveState.IDLE)
    }

    /** Marks one commitment kept ("done"); the list shows the server's copy. */
    fun complete(id: String) {
        viewModelScope.launch {
            repository.setStatus(id, "done").onSuccess { c -> value = value.copy(commitments = value.commitments?.map { if (it.id == id) c else it }) }
        }
    }

    fun delete(id: String) {
        viewModelScope.launch {
            repository.delete(id).onSuccess { value = value.copy(commitments = value.commitments?.filterNot { it.id == id }) }
        }
    }
}

/**
 * The commitments: each one with whom and its status, with "done" and "delete" (the list item's
 * id callbacks), then the section that keeps a new one.
 */
@Composable
fun CommitmentsContent(viewModel: CommitmentsViewModel, localeManager: LocaleManager) {
    val state = viewModel.state.collectAsState().value as CommitmentsState
    val text = remember { yb2("") }
    val who = remember { yb2("") }
    Column {
        for (c in state.commitments ?: emptyList()) {
            Row {
                Text(c.text + (c.withWhom?.let { " · $it" } ?: "") + " · " + c.status)
                if (c.status != "done") {
                    TextButton(onClick = { CommitmentIdCallback(idAction { viewModel.complete(it) }, c, 0).p() }) {
                        Text(localeManager.t("commitments.done"))
                    }
                }
                TextButton(onClick = { CommitmentIdCallback(idAction { viewModel.delete(it) }, c, 2).p() }) {
                    Text(localeManager.t("common.delete"))
                }
            }
        }
        val section = CommitmentsSaveSection(state.saveStatus, text, who, localeManager,
            object : v71 { override fun p(): Any? { text.value = ""; who.value = ""; viewModel.resetSave(); return Unit } },
            object : k81 { override fun c(p1: Any?, p2: Any?): Any? { viewModel.keep(p1 as String, p2 as String?); return Unit } })
        section.b(null, androidx.compose.runtime.currentComposer, 0)
    }
}

private fun idAction(action: (String) -> Unit) = object : UnaryLambda {
    override fun apply(value: Any?): Any? { action(value as String); return Unit }
}
