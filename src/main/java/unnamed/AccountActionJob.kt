/*
 * Runs one admin account request for a single user as a suspend function over a coroutine scope.
 * Action 0 resets the password, and any other value updates the tier. Both paths read the view
 * model's users state holder once and call the repository. They then replace the state with a copy
 * holding either the response data or a prefixed failure message.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Per-user account actions of [AdminViewModel], selected by [action].
 * [argument] is shown with the new password on a reset, and is the new tier on a tier update.
 */
internal class AccountActionJob(
    private val viewModel: AdminViewModel,
    private val userId: String,
    private val argument: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val action: Byte,
) : suspend (CoroutineScope) -> kotlin.Unit {
    override suspend fun invoke(scope: CoroutineScope) = when (action.toInt()) {
        0 -> resetPassword()
        else -> updateTier()
    }

    private suspend fun resetPassword() {
        val currentState = viewModel.usersState
        viewModel.repository.resetPassword(userId).onSuccess { response ->
            currentState.value = currentState.value.copy(
                password = response.password,
                resetEmail = argument
            )
        }.onFailure {
            currentState.value = currentState.value.copy(
                error = "Password reset failed: ${it.message}"
            )
        }
    }

    private suspend fun updateTier() {
        val currentState = viewModel.usersState
        viewModel.repository.updateTier(userId, argument).onSuccess { response ->
            currentState.value = currentState.value.copy(error = response.message)
            viewModel.refreshSessions()
        }.onFailure {
            currentState.value = currentState.value.copy(
                error = "Tier update failed: ${it.message}"
            )
        }
    }
}
