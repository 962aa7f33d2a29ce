/*
 * Drives the past-sessions management screen. Extension functions on TranscriptViewModel change
 * its selection, deleting and error fields and start the delete and rename requests in
 * viewModelScope. SessionsManageContent renders the list and routes every tap to them. All state
 * changes go through set, which rebuilds the whole SessionListState from the current value, so
 * callers pass only the fields they change.
 */
package unnamed

import ai.synelor.app.data.locale.LocaleManager
import ai.synelor.app.data.model.ChatSession
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

// SessionListState.copy's keep bits: 1 sessions, 2 isLoading, 4 isSelectionMode, 8 selectedIds, 16 isDeleting, 32 error.
private fun TranscriptViewModel.set(selecting: Boolean? = null, selected: Set<*>? = null, deleting: Boolean? = null, error: String? = null, clearError: Boolean = false) {
    // Reads the state once and writes one new value, so a null argument keeps that field. Keep
    // bits 1 or 2 carry sessions and isLoading over. Only clearError can clear the error, because
    // a null error means keep.
    val s = state.value
    state.value = SessionListState.copy(s, null, false, selecting ?: s.isSelectionMode, selected ?: s.selectedIds,
        deleting ?: s.isDeleting, if (clearError) null else error ?: s.error, 1 or 2)
}

/** Selection mode on (nothing selected yet) or off (the selection dropped). */
fun TranscriptViewModel.setSelectionMode(on: Boolean) = set(selecting = on, selected = emptySet<String>())

/** Deletes every selected session in one request, then leaves selection mode and reloads the list. */
fun TranscriptViewModel.deleteSelected() {
    // Copies the selection to a list first, so toggles made after the request starts do not change
    // what it deletes.
    @Suppress("UNCHECKED_CAST")
    val ids = (state.value.selectedIds as Set<String>).toList()
    // With nothing selected it returns with no request and no state change. Otherwise the old
    // error is cleared first, so any message shown afterwards comes from this delete.
    if (ids.isEmpty()) return
    set(clearError = true)
    viewModelScope.launch { deleteSessions(this@deleteSelected, ids) }
}

fun TranscriptViewModel.deleteSession(id: String) {
    // Deletes one session with no confirmation step. deleteSession receives the view model and
    // handles the request and any reload.
    viewModelScope.launch { deleteSession(this@deleteSession, id) }
}

fun TranscriptViewModel.renameSession(id: String, title: String) {
    // Blank titles are dropped silently. Other titles are trimmed, so "  Notes " is saved as
    // "Notes".
    if (title.isBlank()) return
    viewModelScope.launch {
        // On success the whole list reloads to show the new title. On failure only the error
        // changes, with a fixed text when the exception has no message.
        repository.updateSession(id, title.trim()).onSuccess { loadInitialData() }.onFailure { set(error = it.message ?: "Rename failed") }
    }
}

/**
 * Managing the past sessions: "N selected" with delete in selection mode, else the list with a
 * tap to open (or, in selection mode, to select), rename, delete and share (the transcript through
 * the share sheet, ShareSessionCoroutine).
 */
@Composable
fun SessionsManageContent(viewModel: TranscriptViewModel, localeManager: LocaleManager, onOpen: (String) -> Unit) {
    val state = viewModel.uiState.collectAsState().value
    val context = LocalContext.current
    val sharing = remember { yb2(false) }
    // Remembered once and refreshed on every composition, so the actions holding it read the
    // latest list state.
    val listHolder = remember { yb2(state) }
    listHolder.value = state
    // The rename dialog (ChatSessionAction kind 1 opens it): the session, the title typed (null: not yet) and whether it shows.
    val renaming = remember { yb2(null) }
    val title = remember { yb2(null) }
    val dialog = remember { yb2(false) }
    // Adapts onOpen to g81 for ChatSessionAction. The argument must be a String session id.
    val open = object : g81 { override fun f(p1: Any?): Any? { onOpen(p1 as String); return Unit } }
    Column {
        Row {
            ScreenSectionRenderer(listHolder, localeManager, 14).c(currentComposer, 0)
            if (state.isSelectionMode) {
                // Enabled only when at least one session is selected and no delete is running, so
                // a second delete cannot start meanwhile.
                IconButton(onClick = { viewModel.deleteSelected() }, enabled = state.selectedIds.isNotEmpty() && !state.isDeleting) {
                    ScreenSectionRenderer(listHolder, localeManager, 15).c(currentComposer, 0)
                }
                TextButton(onClick = { viewModel.setSelectionMode(false) }) { Text(localeManager.t("common.cancel")) }
            } else {
                TextButton(onClick = { viewModel.setSelectionMode(true) }) { Text(localeManager.t("common.edit")) }
            }
        }
        state.error?.let { Text(it) }
        for (session in state.sessions.map { it as ChatSession }) {
            Row {
                // Checkboxes appear only in selection mode. A tick goes to toggleSelection with
                // this session's id.
                if (state.isSelectionMode) Checkbox(checked = session.id in state.selectedIds, onCheckedChange = { viewModel.toggleSelection(session.id) })
                TextButton(onClick = { ChatSessionAction(viewModel, session, open, listHolder).p() }) { Text(session.title ?: localeManager.t("mobile.session.untitled")) }
                IconButton(onClick = { ChatSessionAction(session, renaming, title, dialog).p() }) { jf0(localeManager, 7).combine(currentComposer, 0) }
                // Deletes this one session at once, in or out of selection mode.
                IconButton(onClick = { viewModel.deleteSession(session.id) }) { jf0(localeManager, 8).combine(currentComposer, 0) }
                // The flag is set before the job is launched, so the label changes on the same
                // tap. The job receives the flag too.
                TextButton(onClick = {
                    sharing.value = true
                    Coroutines.launch(viewModel.viewModelScope, null, null, ShareSessionCoroutine(viewModel, session, context, sharing, localeManager, null, 0), 3)
                }) { ShareSheetLabel(localeManager, sharing.value == true) }
            }
        }
    }
    if (dialog.value == true) {
        // The field starts from the session's current title only while title is still null. A
        // missing session or a null title starts it empty.
        if (title.value == null) title.value = state.sessions.map { it as ChatSession }.firstOrNull { it.id == renaming.value }?.title ?: ""
        // Confirming sends the typed title and closes the dialog before the request answers.
        // renameSession trims the title or ignores it if blank.
        AlertDialog(
            onDismissRequest = { dialog.value = false },
            confirmButton = {
                TextButton(onClick = { viewModel.renameSession(renaming.value as String, title.value as String); dialog.value = false }) { DialogActionHandler(0, localeManager) }
            },
            dismissButton = { ScreenSectionRenderer(dialog, localeManager, 16).c(currentComposer, 0) },
            title = { jf0(localeManager, 25).combine(currentComposer, 0) },
            text = { ScreenSectionRenderer(title, localeManager, 2).c(currentComposer, 0) },
        )
    }
}

@Composable
private fun ShareSheetLabel(localeManager: LocaleManager, busy: Boolean) {
    Text(localeManager.t(if (busy) "common.loading" else "mobile.session.share"))
}
