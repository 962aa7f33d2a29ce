package unnamed

import androidx.compose.runtime.State

class SuspendLambdaFetchSession(
    private val kind: Byte,
    private val uiState: State<*>,
    private val snackbarHost: te3,
    private val viewModel: AdminViewModel
) {
    // Shows the pending message of the current screen state, then clears it.
    suspend fun invokeSuspend() {
        // kind picks the screen: 0 reads ChatState, 1 InvitationState, any other value
        // UsersState, so uiState must hold that type.
        when (kind.toInt()) {
            0 -> {
                // A null message returns at once: nothing is shown and the state is left
                // unchanged.
                val message = (uiState.value as ChatState).message
                    ?: return
                snackbarHost.b(message)
                val state = viewModel.chatState
                // Cleared only after b returns, via copy, so other fields keep their current
                // values.
                state.value = (state.value as ChatState).copy(message = null)
            }
            1 -> {
                val message = (uiState.value as InvitationState).message
                    ?: return
                snackbarHost.b(message)
                val state = viewModel.invitationState
                state.value = (state.value as InvitationState).copy(message = null)
            }
            else -> {
                val message = (uiState.value as UsersState).message
                    ?: return
                snackbarHost.b(message)
                val state = viewModel.usersState
                state.value = (state.value as UsersState).copy(message = null)
            }
        }
    }
}
