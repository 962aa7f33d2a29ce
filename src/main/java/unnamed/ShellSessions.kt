/*
 * Builds and copies the drawer's session list state and loads the history into it, always going
 * through SessionListState's generated copy with positional values.
 */
package unnamed

import ai.synelor.app.data.model.ChatSession

/** The empty session list (no sessions, nothing selected, not loading, no error). */
fun SessionListState(): SessionListState = SessionListState(null, 32)

/** Whether the session list is loading, under the drawer's name. */
val SessionListState.loading: Boolean get() = isLoading

/** A copy with another selection mode, selection, deleting flag or error. */
@Suppress("UNCHECKED_CAST")
fun SessionListState.copy(isSelecting: Boolean = isSelectionMode, selectedIds: Set<Any?> = this.selectedIds as Set<Any?>, isDeleting: Boolean = this.isDeleting, error: String? = this.error): SessionListState =
    SessionListState.copy(this, null, false, isSelecting, selectedIds, isDeleting, error, 1 or 2)

/** Loads the session history into the list: loading while it runs, then the sessions or the error. */
suspend fun loadInitialDataBody(viewModel: TranscriptViewModel) {
    val state = viewModel.state
    // The loading state replaces the old value before the fetch starts, so the list shows loading
    // for the whole request.
    state.value = SessionListState.copy(state.value, null, true, false, null, false, null, 63 and 2.inv() and 32.inv())
    viewModel.repository.fetchSessions().fold(
        onSuccess = { sessions ->
            @Suppress("UNCHECKED_CAST")
            val list = (sessions as? List<ChatSession>).orEmpty()
            state.value = SessionListState.copy(state.value, list, false, false, null, false, null, 63 and 1.inv() and 2.inv())
        },
        onFailure = { e ->
            state.value = SessionListState.copy(state.value, null, false, false, null, false, e.message ?: "error", 63 and 2.inv() and 32.inv())
        },
    )
}
