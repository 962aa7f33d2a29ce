package unnamed

import ai.synelor.app.data.locale.LocaleManager
import ai.synelor.app.data.model.ChatSession
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Checkbox
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

// SessionListState.copy's keep bits: 1 sessions, 2 isLoading, 4 isSelectionMode, 8 selectedIds, 16 isDeleting, 32 error.
private fun TranscriptViewModel.set(selecting: Boolean? = null, selected: Set<*>? = null, deleting: Boolean? = null, error: String? = null, clearError: Boolean = false) {
    val s = state.value
    state.value = SessionListState.copy(s, null, false, selecting ?: s.isSelectionMode, selected ?: s.selectedIds,
        deleting ?: s.isDeleting, if (clearError) null else error ?: s.error, 1 or 2)
}

/** Selection mode on (nothing selected yet) or off (the selection dropped). */
fun TranscriptViewModel.setSelectionMode(on: Boolean) = set(selecting = on, selected = emptySet<String>())

/** Deletes every selected session in one request, then leaves selection mode and reloads the list. */
fun TranscriptViewModel.deleteSelected() {
    @Suppress("UNCHECKED_CAST")
    val ids = (state.value.selectedIds as Set<String>).toList()
    if (ids.isEmpty()) return
    set(deleting = true, clearError = true)
    viewModelScope.launch {
        repository.batchDelete(ids)
            .onSuccess { set(selecting = false, selected = emptySet<String>(), deleting = false); loadInitialData() }
            .onFailure { set(deleting = false, error = it.message ?: "Delete failed") }
    }
}

fun TranscriptViewModel.deleteSession(id: String) {
    viewModelScope.launch {
        repository.deleteSession(id).onSuccess { loadInitialData() }.onFailure { set(error = it.message ?: "Delete failed") }
    }
}

fun TranscriptViewModel.renameSession(id: String, title: String) {
    if (title.isBlank()) return
    viewModelScope.launch {
        repository.updateSession(id, title.trim()).onSuccess { loadInitialData() }.onFailure { set(error = it.message ?: "Rename failed") }
    }
}

/**
 * Managing the past sessions: "N selected" with delete in selection mode, else the list with a
 * tap to open (or, in selection mode, to select), rename, delete and share (the transcript through
 * the share sheet, ShareSessionCoroutine).
 */
@Composable
fun SessionsManageContent(viewModel: TranscriptViewModel, lm: LocaleManager, onOpen: (String) -> Unit) {
    val state = viewModel.uiState.collectAsState().value
    val context = LocalContext.current
    val sharing = remember { yb2(false) }
    var renaming by remember { mutableStateOf<String?>(null) }
    var title by remember { mutableStateOf("") }
    Column {
        if (state.isSelectionMode) {
            Row {
                Text(lm.t("chat.sessionsSelected", mapOf("count" to state.selectedIds.size.toString())))
                TextButton(onClick = { viewModel.deleteSelected() }, enabled = state.selectedIds.isNotEmpty() && !state.isDeleting) { DialogActionHandler(1, lm) }
                TextButton(onClick = { viewModel.setSelectionMode(false) }) { Text(lm.t("common.cancel")) }
            }
        } else {
            Row {
                Text(lm.t("mobile.session.conversations"))
                TextButton(onClick = { viewModel.setSelectionMode(true) }) { Text(lm.t("common.edit")) }
            }
        }
        state.error?.let { Text(it) }
        for (session in state.sessions.map { it as ChatSession }) {
            if (renaming == session.id) {
                Row {
                    OutlinedTextField(value = title, onValueChange = { title = it })
                    TextButton(onClick = { viewModel.renameSession(session.id, title); renaming = null }) { DialogActionHandler(0, lm) }
                }
                continue
            }
            Row {
                if (state.isSelectionMode) Checkbox(checked = session.id in state.selectedIds, onCheckedChange = { viewModel.toggleSelection(session.id) })
                TextButton(onClick = {
                    if (state.isSelectionMode) viewModel.toggleSelection(session.id) else onOpen(session.id)
                }) { Text(session.title ?: lm.t("mobile.session.untitled")) }
                IconButton(onClick = { renaming = session.id; title = session.title ?: "" }) { jf0(lm, 7).combine(currentComposer, 0) }
                IconButton(onClick = { viewModel.deleteSession(session.id) }) { jf0(lm, 8).combine(currentComposer, 0) }
                TextButton(onClick = {
                    sharing.value = true
                    Coroutines.launch(viewModel.viewModelScope, null, null, ShareSessionCoroutine(viewModel, session, context, sharing, lm, null, 0), 3)
                }) { ShareSheetLabel(lm, sharing.value == true) }
            }
        }
    }
}

@Composable
private fun ShareSheetLabel(lm: LocaleManager, busy: Boolean) {
    Text(lm.t(if (busy) "common.loading" else "mobile.session.share"))
}
