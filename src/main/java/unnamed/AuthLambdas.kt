/*
 * Provides the coroutine bodies for the sign-in screen: reading the registration mode,
 * username-and-password sign-in, and finishing a two-factor sign-in. Each writes LoginUiState
 * through the keep-mask copy. The state first shows loading, then ends either in
 * AuthViewModel.saveAuthSession or in showError, which turns the failure into text. A sign-in that
 * needs a second factor stores the credentials in pendingCredentials, so they can be saved once
 * the code is accepted.
 */
package unnamed

import ai.synelor.app.data.model.TotpVerifyRequest
import com.google.gson.JsonParser
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import retrofit2.HttpException

// The sign-in work AuthViewModel launches. Each takes the arguments its caller passes:
// captures, then an unused continuation, then a kind byte.

// LoginUiState.copy keep-masks: bit i set keeps field i (isLoading, error, hasSavedCredentials,
// twoFactorRequired, mfaToken, registrationMode).
private const val KEEP_ALL_BUT_LOADING_AND_ERROR = 60
/**
 * 60 is binary 111100: isLoading and error are replaced and the other four fields kept, so a
 * request can show loading or an error without losing the two-factor step. 36 is 100100: only
 * hasSavedCredentials and registrationMode survive.
 */
private const val KEEP_SAVED_AND_MODE = 36
/**
 * 31 is binary 011111, so only registrationMode changes.
 */
private const val KEEP_ALL_BUT_MODE = 31

/** Loads the server's registration mode once, so the sign-in screen knows whether to offer registration. */
class AuthInitLambda(
    private val viewModel: AuthViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val mode = try {
            (viewModel.authApi.getRegistrationMode() as? Map<*, *>)?.get("mode") as? String
        } catch (e: Exception) {
            // A failed call counts as no mode, as does a body that is not a map or has no string
            // "mode"; in every such case the state is left alone.
            null
        } ?: return
        val state = viewModel.uiState
        state.replaceValue(null, LoginUiState.copy(state.value as LoginUiState, false, null, false, false, null, mode, KEEP_ALL_BUT_MODE))
    }
}

/**
 * Signs in with username and password. A second factor keeps the credentials pending and asks
 * for the code; otherwise the session is saved.
 */
class LoginLambda(
    private val viewModel: AuthViewModel,
    private val username: String,
    private val password: String,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = viewModel.uiState
        state.replaceValue(null, LoginUiState.copy(state.value as LoginUiState, true, null, false, false, null, null, KEEP_ALL_BUT_LOADING_AND_ERROR))
        try {
            val response = viewModel.authApi.login(username, password)
            val mfaToken = response.mfaToken
            // Both a true requires2fa flag and a token are needed; a flag without a token takes
            // the ordinary path and the session is saved.
            if (response.requires2fa == true && mfaToken != null) {
                viewModel.pendingCredentials = Pair(username, password)
                state.replaceValue(null, LoginUiState.copy(state.value as LoginUiState, false, null, false, true, mfaToken, null, KEEP_SAVED_AND_MODE))
            } else {
                viewModel.saveAuthSession(response, username, password)
            }
        } catch (e: Exception) {
            showError(viewModel, e)
        }
    }
}

/** Ends a request with its error on the sign-in screen: the server's detail, or a connection failure. */
internal fun showError(viewModel: AuthViewModel, e: Exception) {
    // Cancellation is rethrown so the coroutine stops instead of showing an error. An HTTP error
    // without a readable detail falls back to the generic message.
    val message = when (e) {
        is CancellationException -> throw e
        is HttpException -> serverDetail(e) ?: viewModel.localeManager.t("common.error")
        is IOException -> viewModel.localeManager.t("login.connectionFailed")
        else -> viewModel.localeManager.t("common.error")
    }
    val state = viewModel.uiState
    state.replaceValue(null, LoginUiState.copy(state.value as LoginUiState, false, message, false, false, null, null, KEEP_ALL_BUT_LOADING_AND_ERROR))
}

/** The "detail" text of an error body such as {"detail": "Invalid code"}, when there is one. */
private fun serverDetail(e: HttpException): String? = try {
    val body = e.response()?.errorBody()?.string()
    // A body that is not a JSON object, including an empty one, throws here and ends in null; a
    // detail that is an object or an array also gives null.
    val detail = JsonParser.parseString(body ?: "").asJsonObject.get("detail")
    if (detail != null && detail.isJsonPrimitive) detail.asString else null
} catch (ignored: Exception) {
    null
}

/**
 * Finishes a two-factor sign-in with the code (or a backup code), then saves the session with the
 * pending credentials: kind 4 of the merged SuspendLambdaBlock (SuspendLambdaBlock.kt).
 */
internal suspend fun verifyTwoFactor(viewModel: AuthViewModel, mfaToken: String, code: String, username: String, password: String) {
    val state = viewModel.uiState
    state.replaceValue(null, LoginUiState.copy(state.value as LoginUiState, true, null, false, false, null, null, KEEP_ALL_BUT_LOADING_AND_ERROR))
    try {
        // Surrounding whitespace is trimmed from the code before it is sent.
        val response = viewModel.authApi.verifyTwoFactor(TotpVerifyRequest(mfaToken, code.trim()))
        viewModel.saveAuthSession(response, username, password)
    } catch (e: Exception) {
        showError(viewModel, e)
    }
}
