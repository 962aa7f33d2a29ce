/*
 * Holds the small objects the sign-in, two-factor and register screens pass to their fields and
 * buttons: value setters, keyboard actions, button actions and labels. Each reads the shared
 * ObservableState values when it runs, except the password, which is captured as a String when the
 * object is made. Sign-in, verification and registration go to AuthViewModel or RegisterViewModel.
 * The website and privacy links go through openWebsite and SuspendStateMachine kind 16.
 */
package unnamed

import ai.synelor.app.data.locale.LocaleManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import kotlinx.coroutines.launch
import android.view.inputmethod.InputMethodManager
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.size

// The sign-in screens' callbacks and labels, as LoginScreenContent builds them: each takes its
// captures, then a kind number where the screen passes one.

/** A one-argument callback: a text field's new value, a keyboard action's scope, a route argument. */
typealias ValueAction = Function1<Any?, Any?>

/** The screen's focus: clear it (closing the keyboard) or move it to the next field. */
interface FocusController {
    fun clearFocus(force: Boolean)
    fun moveFocus(direction: Int): Boolean

    companion object {
        /**
         * NEXT and DOWN name directions for moveFocus; ViewFocusController ignores the value and
         * always searches downward.
         */
        const val NEXT = 1
        const val DOWN = 6
    }
}

/** FocusController over the host view's focused child. */
class ViewFocusController(private val root: View) : FocusController {
    override fun clearFocus(force: Boolean) {
        // With nothing focused there is nothing to clear and the keyboard is left as it is; force
        // is not read.
        val focused = root.findFocus() ?: return
        focused.clearFocus()
        (root.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(focused.windowToken, 0)
    }

    /**
     * Returns false when no view has focus, when no view lies below it, or when that view refuses
     * focus.
     */
    override fun moveFocus(direction: Int): Boolean =
        root.findFocus()?.focusSearch(View.FOCUS_DOWN)?.requestFocus() ?: false
}

/** String.isBlank for the enabled checks. */
object TextChecks {
    @JvmStatic fun isBlank(text: String): Boolean = text.isBlank()
}

/** A field's onValueChange: writes the new value (text, or the consent Boolean) into its state. */
class StateLambda(private val state: ObservableState, @Suppress("UNUSED_PARAMETER") kind: Int) : ValueAction {
    /**
     * The value is stored as given, with no cast, so the state holds whatever type the field
     * sends.
     */
    override fun invoke(value: Any?): Any? {
        state.value = value
        return Unit
    }
}

/** The two-factor code field's "done": closes the keyboard and sends the code. */
class TripleArgLambda(
    private val focus: FocusController,
    private val model: AuthViewModel,
    private val codeState: ObservableState,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : ValueAction {
    /**
     * The keyboard action's scope is not read; the code is taken from codeState at the moment of
     * the press.
     */
    override fun invoke(scope: Any?): Any? {
        focus.clearFocus(false)
        model.submitVerification(codeState.value as String)
        return Unit
    }
}

/** The e-mail field's "next": focus moves on to the password. */
class FocusLambda(private val focus: FocusController, @Suppress("UNUSED_PARAMETER") kind: Int) : ValueAction {
    override fun invoke(scope: Any?): Any? {
        focus.moveFocus(FocusController.DOWN)
        return Unit
    }
}

/** Kind 0 sends the two-factor code (or a backup code); kind 1 leaves the two-factor step for the sign-in form. */
class CodeAction(
    private val model: AuthViewModel,
    private val codeState: ObservableState,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // Any kind other than 0 takes the cancel branch. The code field is emptied before
        // cancelTwoFactor, so a later two-factor step starts blank.
        if (kind == 0) {
            model.submitVerification(codeState.value as String)
        } else {
            codeState.value = ""
            model.cancelTwoFactor()
        }
    }
}

/** The password field's keyboard "done": closes the keyboard and signs in when both fields are filled. */
class PasswordSubmitAction(
    private val focus: FocusController,
    private val password: String,
    private val model: AuthViewModel,
    private val emailState: ObservableState,
) : ValueAction {
    /**
     * Unlike the sign-in button, this checks that neither the e-mail nor the password is blank
     * before calling login; the e-mail is read when the key is pressed.
     */
    override fun invoke(scope: Any?): Any? {
        focus.clearFocus(false)
        val email = emailState.value as String
        if (!email.isBlank() && !password.isBlank()) model.login(email, password)
        return Unit
    }
}

/**
 * The sign-in button (model, password, e-mail state); kind 15 (context, model, locale) is the
 * alternate sign-in, which continues on the website.
 */
class LoginAction private constructor(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
) : () -> Unit {
    /**
     * Always uses kind 0, storing the model, password and e-mail state as first, second and third.
     */
    constructor(model: AuthViewModel, password: String, emailState: ObservableState) : this(0, model, password, emailState)

    constructor(context: Context, model: AuthViewModel, localeManager: LocaleManager, kind: Int) :
        this(kind, context, model, localeManager)

    /**
     * Kind 0 signs in with the e-mail read now and the password captured at construction. Every
     * other kind opens the website and uses only the context.
     */
    override fun invoke() {
        if (kind == 0) {
            (first as AuthViewModel).login((third as ObservableState).value as String, second as String)
        } else {
            openWebsite(first as Context)
        }
    }
}

/** The register link: hands the registration mode to the screen's register callback. */
class ModeCallback(private val onRegister: ValueAction, private val mode: String, @Suppress("UNUSED_PARAMETER") kind: Int) :
    () -> Unit {
    override fun invoke() {
        onRegister(mode)
    }
}

/** Kind 1: "request access" opens the website. Kind 8 (the drawer's privacy link): SuspendStateMachine's kind 16 closes the drawer, then opens the privacy policy. */
class ContextAction(private val context: Context, @Suppress("UNUSED_PARAMETER") kind: Int) : () -> Unit {
    private var scope: kotlinx.coroutines.CoroutineScope? = null
    private var drawer: DrawerController? = null

    constructor(scope: kotlinx.coroutines.CoroutineScope, drawer: DrawerController, context: Context, kind: Int) : this(context, kind) {
        this.scope = scope
        this.drawer = drawer
    }

    override fun invoke() {
        // The one-context constructor leaves scope null, so that form opens the website at once.
        // The drawer form launches SuspendStateMachine kind 16 on the given scope with the drawer
        // and context.
        val drawerScope = scope ?: return openWebsite(context)
        drawerScope.launch(block = SuspendStateMachine(drawer, context, null, 16) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }
}

/** The register button: sends the form with the registration mode the screen was opened with. */
class RegisterAction(
    private val model: RegisterViewModel,
    private val password: String,
    private val mode: String,
    private val nameState: ObservableState,
    private val emailState: ObservableState,
    @Suppress("UNUSED_PARAMETER") consentState: ObservableState,
) : () -> Unit {
    override fun invoke() {
        // Name and e-mail are read at the moment of the press; the consent state is not read here.
        model.register(emailState.value as String, password, nameState.value as String, mode)
    }
}

/** The site the API is served from (synelor.baseUrl without its api/ path), in the browser. */
internal fun openWebsite(context: Context) {
    // Only the path is replaced with /, so the scheme, host and port of the configured base URL
    // are kept. NEW_TASK lets a context that is not an Activity start the browser.
    val site = Uri.parse(Endpoints.baseUrl("https://acme.example/api")).buildUpon().path("/").build()
    context.startActivity(Intent(Intent.ACTION_VIEW, site).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

/**
 * The sign-in screens' labels are SettingsButtonContent's (1 and 7 password, 2 passkey, 3 request access, 4 back to
 * sign-in, 6 and 8 the sign-in link), under the name LoginScreenContent gives them.
 */
fun LocalizedText(localeManager: LocaleManager, kind: Int): Lambda2 = { _, _ -> settingsButtonContent(localeManager, kind.toByte())(null) }

/** The register form's e-mail label (ChatActionLambda kind 2): the invitation's address in invite-only mode. */
typealias FlagLabel = ChatActionLambda

/** The register link's text: ComposableBlockWrapper case 8 (accept an invitation, or create an account). */
typealias ModeLabel = ComposableBlockWrapper

/**
 * A submit button's content: a progress indicator while the request runs, else the text (kind 1
 * sign in, 2 verify, 3 create account). The state holds a LoginUiState, or a RegisterUiState for kind 3.
 */
class LoadingLabel(private val localeManager: LocaleManager, private val state: ObservableState, private val kind: Int) : Lambda2 {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val value = state.value
        // A RegisterUiState is checked first; any other value must be a LoginUiState, or the cast
        // fails.
        val loading = if (value is RegisterUiState) value.isLoading else (value as LoginUiState).isLoading
        if (loading) {
            CircularProgressIndicator(Modifier.size(20.dp))
        } else {
            // Every kind other than 1 and 2, not only 3, shows the create-account text.
            Text(localeManager.t(when (kind) {
                1 -> "login.loginLink"
                2 -> "login.twoFactorVerify"
                else -> "login.createAccount"
            }))
        }
        return Unit
    }
}

/** The password field's eye button (LoginScreenContent's name for ScreenSectionRenderer cases 9 and 11): shows or hides the password. */
class VisibilityToggle(visible: ObservableState, localeManager: LocaleManager, kind: Int) : k81 {
    /**
     * visible must be a yb2, since it is cast before the renderer is built; kind is narrowed to a
     * Byte.
     */
    private val renderer = ScreenSectionRenderer(visible as yb2, localeManager, kind.toByte())
    override fun c(p1: Any?, p2: Any?): Any? = renderer.c(p1, p2)
}
