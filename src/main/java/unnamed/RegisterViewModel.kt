/*
 * Sends a registration and tracks its progress in uiState. register sets the loading state, then
 * starts the RegisterCoroutine body in viewModelScope, which later writes the result.
 */
package unnamed

import ai.synelor.app.data.locale.LocaleManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** The sign-in view model as the sign-in screen names it. */
typealias LoginModel = AuthViewModel

/** The register view model as the register screen names it. */
typealias RegistrationModel = RegisterViewModel

/**
 * The register form: sends the registration (RegisterCoroutine's register body) and holds its
 * state, loading until the server answers, then the message that replaces the form.
 */
class RegisterViewModel(
    val api: ApiService,
    val localeManager: LocaleManager,
) : ViewModel() {
    val uiState = MutableStateFlow(RegisterUiState())

    /** mode is the server's registration mode ("open" or "invite_only"), which picks the closing message. */
    fun register(email: String, password: String, displayName: String, mode: String) {
        // A second submit while one is running is ignored, so a double tap sends only one
        // registration.
        if (uiState.value.isLoading) return
        // Starting a new request also clears any earlier message.
        uiState.value = RegisterUiState(isLoading = true)
        @Suppress("UNCHECKED_CAST")
        val body = RegisterCoroutine(this, email, password, displayName, mode, null) as suspend CoroutineScope.() -> Unit
        viewModelScope.launch(block = body)
    }
}
