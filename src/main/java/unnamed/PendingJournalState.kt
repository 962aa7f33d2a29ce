/*
 * Holds the journal screen's state and the operations that change it. Every change builds a new
 * PendingJournalState and assigns it to the view model's uiState flow, the only shared state. eo1
 * folds outbox snapshots and stored entries into that state. write, edit and delete send work
 * either to the outbox, for rows recognised by their negative ids, or to the repository. New text
 * always enters through the outbox and then triggers a sync, so it shows as pending until the
 * stored copy arrives.
 */
package unnamed

import ai.synelor.app.data.model.JournalEntry
import ai.synelor.app.data.model.JournalSyncState
import ai.synelor.app.data.model.PendingJournalEntry
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import java.util.UUID

/** The journal view model under the names the journal coroutine bodies use. */
interface JournalViewModel {
    /** The outbox: entries written but not yet stored on the server. */
    val stateSource: SyncManager
    /** Entries the syncer stored on the server. */
    val eventSource: JournalEvents
    /**
     * Replaced whole on every change and never mutated in place; eo1 and each extension below read
     * the current value and assign a copy.
     */
    val uiState: MutableStateFlow<PendingJournalState>
    val repository: JournalRepository
    /** uiState under the name SuspendTask's kind 10 (the export) uses. */
    val state: MutableStateFlow<PendingJournalState> get() = uiState
}

/** The exported file, and the failure of an export the user cancelled, as SuspendTask's kind 10 names them. */
typealias ExportFile = JournalFileDownload
typealias ExportCancelledException = kotlin.coroutines.cancellation.CancellationException

/** downloadJournalFile(format, start, end) with an explicit continuation, as SuspendTask's kind 10 calls it. */
fun JournalRepository.export(format: String, start: Long?, end: Long?, continuation: kotlin.coroutines.Continuation<*>): Any? =
    resultCall(continuation) { downloadJournalFile(format, start, end) }

/** What the syncer publishes: every outbox entry that reached the server. */
interface JournalEvents {
    /**
     * Each emission is one stored entry, which eo1's kind 1 merges into the list by id.
     */
    val events: SharedFlow<JournalEntry>
}

/** The server has nothing to discuss (no entries yet): the discussion is blocked, not failed. */
typealias DiscussBlockedException = NotFoundException

typealias JournalUiState = PendingJournalState

/**
 * The journal screen: the server's entries and their total, the outbox rows still waiting, the
 * draft being written and the entry being edited, the discussion's chat session, the export
 * range and file, and the loading, error and message state.
 */
data class PendingJournalState(
    @JvmField val entries: List<Any?>,
    @JvmField val pending: List<Any?>,
    @JvmField val total: Int,
    @JvmField val isLoading: Boolean,
    @JvmField val draft: String,
    @JvmField val editingId: Int?,
    @JvmField val error: String?,
    @JvmField val searchQuery: String,
    @JvmField val discussion: String?,
    @JvmField val exportFormat: String,
    @JvmField val exportStart: Long?,
    @JvmField val message: String?,
    @JvmField val isDiscussing: Boolean,
    @JvmField val exportEnd: Long?,
    @JvmField val isDiscussBlocked: Boolean,
    @JvmField val exportFile: JournalFileDownload?,
    @JvmField val exportCancelled: Boolean,
    @JvmField val selectedDate: Any?,
    @JvmField val selectedEntry: Any?,
) {
    /** The list as shown: outbox rows first (pending, or failed once refused), then the server's entries. */
    val shown: List<JournalEntry>
        get() = pending.map { it as PendingJournalEntry }.map {
            // Outbox rows have no server id, so they take the negative pendingId of their client
            // id. The casts require pending to hold only PendingJournalEntry and entries only
            // JournalEntry, or ClassCastException is thrown.
            JournalEntry(pendingId(it.clientId), it.ts, it.content, clientId = it.clientId,
                syncState = if (it.failed) JournalSyncState.FAILED else JournalSyncState.PENDING)
        } + entries.map { it as JournalEntry }

    /**
     * pendingId clears the hash's sign bit, takes the result modulo 0x7FFFFFFE and adds one. The
     * id therefore always lies in -0x7FFFFFFE..-1, never zero or positive, and adding one cannot
     * overflow. For example, hash 97 maps to -98 and hash -1 maps to -2. In copyWith, a cleared
     * bit for entries, pending, draft, searchQuery or exportFormat needs a non-null argument, or
     * !! throws NullPointerException.
     */
    companion object {
        /** The negative id an outbox row is shown under (PendingJournalViewModel.findByClientHash reverses it). */
        @JvmStatic
        fun pendingId(clientId: String): Int = -(((clientId.hashCode() and 0x7fffffff) % 0x7FFFFFFE) + 1)

        /** Copies state; bit i of keep set keeps field i of state, clear takes the argument. */
        @JvmStatic
        fun copyWith(
            s: PendingJournalState, entries: List<Any?>?, pending: List<Any?>?, total: Int, isLoading: Boolean,
            draft: String?, editingId: Int?, error: String?, searchQuery: String?, discussion: String?,
            exportFormat: String?, exportStart: Long?, message: String?, isDiscussing: Boolean, exportEnd: Long?,
            isDiscussBlocked: Boolean, exportFile: JournalFileDownload?, exportCancelled: Boolean,
            selectedDate: Any?, selectedEntry: Any?, keep: Int,
        ) = PendingJournalState(
            if (keep and 1 != 0) s.entries else entries!!,
            if (keep and 2 != 0) s.pending else pending!!,
            if (keep and 4 != 0) s.total else total,
            if (keep and 8 != 0) s.isLoading else isLoading,
            if (keep and 16 != 0) s.draft else draft!!,
            if (keep and 32 != 0) s.editingId else editingId,
            if (keep and 64 != 0) s.error else error,
            if (keep and 128 != 0) s.searchQuery else searchQuery!!,
            if (keep and 256 != 0) s.discussion else discussion,
            if (keep and 512 != 0) s.exportFormat else exportFormat!!,
            if (keep and 1024 != 0) s.exportStart else exportStart,
            if (keep and 2048 != 0) s.message else message,
            if (keep and 4096 != 0) s.isDiscussing else isDiscussing,
            if (keep and 8192 != 0) s.exportEnd else exportEnd,
            if (keep and 16384 != 0) s.isDiscussBlocked else isDiscussBlocked,
            if (keep and 32768 != 0) s.exportFile else exportFile,
            if (keep and 65536 != 0) s.exportCancelled else exportCancelled,
            if (keep and 131072 != 0) s.selectedDate else selectedDate,
            if (keep and 262144 != 0) s.selectedEntry else selectedEntry,
        )
    }
}

/**
 * The journal view model's flow collectors: kind 0 takes each outbox snapshot into the state
 * (the pending rows), kind 1 takes each entry the syncer stored into the list (replacing the
 * same id) and counts it.
 */
class eo1(private val viewModel: JournalViewModel, private val kind: Int) : FlowCollector<Any?> {
    /**
     * Kind 0 expects a List of PendingJournalEntry and kind 1 a JournalEntry; any kind other than
     * 0 takes the second branch.
     */
    override suspend fun emit(value: Any?) {
        val uiState = viewModel.uiState
        if (kind == 0) {
            // The owner filter applies only when the model is a PendingJournalViewModel with a
            // signed-in email; otherwise owner is null and every outbox row is shown.
            val owner = (viewModel as? PendingJournalViewModel)?.session?.currentEmail()
            @Suppress("UNCHECKED_CAST")
            val rows = (value as List<PendingJournalEntry>).filter { owner == null || it.owner == owner }
            // The pending list is replaced rather than merged, because each value is the whole
            // outbox list.
            uiState.value = uiState.value.copy(pending = rows)
        } else {
            val entry = value as JournalEntry
            val current = uiState.value
            val known = current.entries.any { (it as JournalEntry).id == entry.id }
            // The entry moves to the front, any older copy with the same id is dropped, and total
            // grows only for a new id. Example: ids [5, 3] with total 2 become [3, 5] and total 2
            // for an entry with id 3; id 7 then gives [7, 3, 5] and total 3.
            uiState.value = current.copy(
                entries = listOf(entry) + current.entries.filterNot { (it as JournalEntry).id == entry.id },
                total = if (known) current.total else current.total + 1,
            )
        }
    }
}

/** The typed state (the Java field uiState is the same flow, untyped). */
private val PendingJournalViewModel.ui: MutableStateFlow<PendingJournalState> get() = (this as JournalViewModel).uiState

/** Loads the entries (the journal coroutine's loading kind). */
fun PendingJournalViewModel.load() {
    viewModelScope.launch { JournalCoroutine(this@load, 3).invoke(this) }
}

/**
 * Writes an entry: it goes to the outbox first, so one written offline is kept and shown as
 * pending, and the syncer sends it now or once the network returns.
 */
fun PendingJournalViewModel.write(text: String) {
    // Nothing is written without a signed-in email, since each outbox row is stamped with its
    // owner and eo1 filters on it. Blank text is dropped, and kept text is trimmed.
    val owner = session.currentEmail() ?: return
    if (text.isBlank()) return
    // A random UUID becomes the row's client id, from which its negative display id is derived.
    // The row is added before the sync is launched so that the sync can find it.
    syncManager.add(PendingJournalEntry(UUID.randomUUID().toString(), owner, text.trim(), System.currentTimeMillis()))
    journalSyncer.launchSync()
}

/** Saves new text for a stored entry, or for an outbox row still waiting (negative id). */
fun PendingJournalViewModel.edit(id: Int, text: String) {
    // A non-null row means the id belongs to an outbox row, which is edited locally rather than
    // through the repository.
    val row = findByClientHash(id)
    if (row != null) {
        // Clearing failed lets a refused row be sent again by the sync launched next.
        syncManager.update { rows -> rows.map { if (it.clientId == row.clientId) it.copy(content = text, failed = false) else it } }
        journalSyncer.launchSync()
        return
    }
    viewModelScope.launch { editJournalEntry(id, text) }
}

/** Editing an entry is sending its new text, under the name editJournalEntry calls. */
suspend fun JournalRepository.editEntry(id: Int, text: String) = updateEntry(id, text)

/** The journal state under the names editJournalEntry writes: the entries, the draft and the entry being edited. */
internal val PendingJournalViewModel._state get() = ui

/**
 * The cast is unchecked: entries must hold only JournalEntry values, or reading journal later
 * fails with ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
internal val PendingJournalState.journal: List<JournalEntry> get() = entries as List<JournalEntry>

internal fun PendingJournalState.copy(journal: List<JournalEntry>, editingText: String, editingEntry: Int?) =
    copy(entries = journal, draft = editingText, editingId = editingEntry)

/** Deletes a stored entry, or drops an outbox row that was never sent. */
fun PendingJournalViewModel.delete(id: Int) {
    val row = findByClientHash(id)
    if (row != null) {
        // An unsent row is simply removed from the outbox; no sync runs, because the server never
        // had it.
        syncManager.update { rows -> rows.filterNot { it.clientId == row.clientId } }
        return
    }
    viewModelScope.launch {
        journalRepository.deleteEntry(id)
            .onSuccess {
                val s = ui.value
                // The local list changes only after the server confirms the delete; total is
                // clamped at zero so it never goes negative.
                ui.value = s.copy(entries = s.entries.filterNot { (it as JournalEntry).id == id }, total = maxOf(0, s.total - 1))
            }
            .onFailure { e -> ui.value = ui.value.copy(error = e.message ?: "Failed to delete the entry") }
    }
}

/** Opens a chat discussion of the journal; its session id lands in uiState.discussion. */
fun PendingJournalViewModel.discuss() {
    // Set before the launch, so the screen shows the discussion starting and drops any earlier
    // block or error at once.
    ui.value = ui.value.copy(isDiscussing = true, isDiscussBlocked = false, error = null)
    viewModelScope.launch { JournalCoroutine(this@discuss, 2).invoke(this) }
}

/** Exports the whole journal as "docx" or "md"; the file lands in uiState.exportFile. */
@Suppress("UNCHECKED_CAST")
fun PendingJournalViewModel.export(format: String) {
    // SuspendTask's kind 10: the file into exportFile, or the error's message ("Export failed"), or the cancelled flag.
    viewModelScope.launch(block = SuspendTask(this, format, ui.value, ui.value.exportEnd, null, 10) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
}
