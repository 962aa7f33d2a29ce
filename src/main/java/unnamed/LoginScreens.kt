/*
 * Builds the sign-in and register screens. Each one remembers its own form holders across
 * recompositions and collects its view model's state. It then runs the content that
 * LoginScreenContent returns inside the current composition, with zero padding. Sign-in also shows
 * the state's error in a column above that content.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp

/**
 * The sign-in screen (route "login"): its fields' states, the focus, and the model's state, handed to
 * LoginScreenContent's login body; the last error is shown above the form. onRegister receives the
 * server's registration mode when the register link is tapped (the navigation opens "register/{mode}").
 */
@Composable
fun LoginScreen(viewModel: AuthViewModel, onRegister: ValueAction) {
    val view = LocalView.current
    // Keyed on the view, so a different host view gets a fresh controller instead of one tied to
    // the old view.
    val focus = remember(view) { ViewFocusController(view) }
    val code = remember { yb2("") }
    val email = remember { yb2("") }
    val password = remember { SecureTextState() }
    val passwordVisible = remember { yb2(false) }
    // The cast requires uiStateFlow to hold a LoginUiState; any other value throws
    // ClassCastException.
    val ui = viewModel.uiStateFlow.collectAsState().value as LoginUiState
    Column(Modifier.fillMaxSize()) {
        // Nothing is drawn above the form while error is null.
        ui.error?.let { Text(it, Modifier.padding(horizontal = 32.dp, vertical = 8.dp), color = MaterialTheme.colorScheme.error) }
        LoginScreenContent(
            viewModel.localeManager, viewModel, focus, code, email, password.text.toString(), password, false,
            LocalContext.current, onRegister, yb2(ui), passwordVisible
        ).invoke(PaddingValues(0.dp), currentComposer, 0)
    }
}

/**
 * The register screen (route "register/{mode}", mode "open" or "invite_only"): LoginScreenContent's
 * registration body, with the invitation wording in invite-only mode. onBack returns to sign-in.
 */
@Composable
fun RegisterScreen(mode: String, viewModel: RegisterViewModel, onBack: () -> Unit) {
    val name = remember { yb2("") }
    val email = remember { yb2("") }
    val password = remember { SecureTextState() }
    val consent = remember { yb2(false) }
    val passwordVisible = remember { yb2(false) }
    val ui = viewModel.uiState.collectAsState().value
    // Only the exact mode "invite_only" turns on the invitation wording; "open" and every other
    // value leave it off.
    LoginScreenContent(
        onBack, viewModel.localeManager, mode == "invite_only", name, email, password, viewModel,
        password.text.toString(), consent, mode, yb2(ui), passwordVisible
    ).invoke(PaddingValues(0.dp), currentComposer, 0)
}
