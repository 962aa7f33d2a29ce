/*
 * Keeps the session list state in a MutableStateFlow, exposed read-only as uiState. Construction
 * starts the initial load, and transcripts are built on demand as plain text. Selection changes
 * replace the state with a modified copy, so collectors see every toggle.
 */
package unnamed

import ai.synelor.app.data.locale.LocaleManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * ViewModel for the session history list.
 *
 * Loads session history on init, builds plain-text transcripts and keeps
 * the set of selected session IDs in [uiState].
 */
class TranscriptViewModel(
    internal val repository: RemoteDataSource,
    private val localeManager: LocaleManager
) : ViewModel() {

    internal val state = MutableStateFlow(SessionListState())
    val uiState: StateFlow<SessionListState> = state.asStateFlow()

    init {
        // The load starts on construction inside viewModelScope, so it is cancelled when the
        // ViewModel is cleared.
        loadInitialData()
    }

    // ---------- data loading ----------

    suspend fun buildTranscript(sessionId: String, title: String?): String {
        // fold turns a failed fetch into a localized message, so callers always receive a String
        // rather than the failure.
        return repository.fetchDetails(sessionId).fold(
            onSuccess = { messages ->
                buildString {
                    appendLine(localeManager.t("mobile.session.transcriptHeader", mapOf("title" to (title ?: localeManager.t("mobile.session.untitled")))))
                    appendLine()
                    messages.forEach { m ->
                        val label = if (m.role == "user")
                            localeManager.t("mobile.session.transcriptYou")
                        else "Al"
                        // Each message is followed by a blank line, and the trimEnd below removes
                        // the final trailing one.
                        appendLine("$label: ${m.content}")
                        appendLine()
                    }
                }.trimEnd()
            },
            onFailure = { localeManager.t("mobile.session.transcriptLoadFailed") }
        )
    }

    // ---------- loading ----------
    fun loadInitialData() {
        viewModelScope.launch {
            loadInitialDataBody(this@TranscriptViewModel)
        }
    }

    fun toggleSelection(sessionId: String) {
        val selected = state.value.selectedIds
        // Toggling "a" in {"a"} gives {}, while toggling "b" gives {"a", "b"}.
        state.value = state.value.copy(
            selectedIds = if (selected.contains(sessionId)) {
                selected - sessionId
            } else
                selected + sessionId
        )
    }
}
