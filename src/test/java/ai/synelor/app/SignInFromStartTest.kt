/*
 * Runs the sign-in, two-factor, registration and sign-out flows through the app's own screens,
 * with accounts prepared directly on the server first. Small helpers keep the probe of the started
 * app in a field, wait on its current texts, and fill its text fields in screen order before a
 * tap. The two-factor test enables it through the API, refuses a wrong code at sign-in, then
 * accepts a backup code. It later disables two-factor in Settings with a second backup code after
 * another wrong code is refused.
 */
package ai.synelor.app

import ai.synelor.app.data.model.TotpCodeRequest
import android.text.InputType
import org.junit.Assert.assertEquals
import org.junit.Test
import server.BackendServer
import server.ServerHarness
import unnamed.GlobalKoin
import unnamed.NotificationProvider
import unnamed.ScreenProbe

/** J3, J4, J5, J7 from the app's start: sign in (password shown and hidden, errors), two-factor (then disabled in Settings), register, sign out. */
class SignInFromStartTest : FromStart() {
    private val userTabs = listOf("Chat", "Insights", "Assessments", "Contacts", "Settings")
    /**
     * Assigned by start(), so each test must call start() before using it or any helper below.
     */
    private lateinit var ui: ScreenProbe

    private fun start() { ui = startApp() }
    /**
     * Waits until the condition holds over the screen's current texts.
     */
    private fun waitFor(done: (List<String>) -> Boolean) = ui.waitUntil { done(ui.texts()) }

    private fun type(vararg values: String) {
        // zip stops at the shorter list: with fewer values than fields, the remaining fields are
        // left untouched, and extra values are ignored.
        ui.fields().zip(values).forEach { (field, value) -> field.setText(value) }
        ui.idle()
    }

    @Test
    fun signInWithThePasswordShownThenSignOutKeepingTheSavedCredentials() {
        s.register("ana@example.org")
        start()
        waitFor { "No account? Create one" in it }
        type("ana@example.org", "wrong-password")
        ui.tap("Sign in")
        waitFor { "Incorrect username or password" in it }

        // Only the variation bits are compared: the password variation means the text is masked.
        assertEquals(InputType.TYPE_TEXT_VARIATION_PASSWORD, ui.fields()[1].inputType and InputType.TYPE_MASK_VARIATION)
        ui.tap(ui.views().last { it.contentDescription?.toString() == "Show password" })
        // After Show password the variation is 0, the plain text variation, so the password is
        // visible.
        assertEquals(0, ui.fields()[1].inputType and InputType.TYPE_MASK_VARIATION)
        ui.tap(ui.views().last { it.contentDescription?.toString() == "Hide password" })
        assertEquals(InputType.TYPE_TEXT_VARIATION_PASSWORD, ui.fields()[1].inputType and InputType.TYPE_MASK_VARIATION)
        type("ana@example.org", ServerHarness.PASSWORD)
        ui.tap("Sign in")
        waitFor { it.containsAll(userTabs) }

        ui.tap("Settings")
        waitFor { "Sign out" in it }
        ui.tap("Sign out")
        waitFor { "No account? Create one" in it && "Insights" !in it }
        // The session store is read directly to check what signing out kept.
        val session = GlobalKoin.get().get(NotificationProvider::class.java)
        // Signing out drops the token but keeps the saved password in preferences.
        assertEquals(null, session.getToken())
        assertEquals(ServerHarness.PASSWORD, session.prefs.getString("saved_password", null))
    }

    @Test
    fun twoFactorSignInRefusesAWrongCodeThenTakesABackupCode() {
        s.signUp("ben@example.org")
        val setup = s.call { setupTwoFactor() }
        // Two-factor is turned on through the API with a code for the current second; the backup
        // codes it returns are kept for the later steps.
        val codes = s.call { verifyTwoFactorSetup(TotpCodeRequest(BackendServer.totp(setup.secret, System.currentTimeMillis() / 1000))) }.codes
        // With the token cleared, the harness's later calls carry no Authorization header.
        s.token = null
        start()
        waitFor { "No account? Create one" in it }
        type("ben@example.org", ServerHarness.PASSWORD)
        ui.tap("Sign in")
        waitFor { "Enter the code from your authenticator app." in it }
        type("000000")
        ui.tap("Verify")
        waitFor { "Invalid code" in it }
        // The first backup code signs in; the second is kept for disabling two-factor in Settings.
        type(codes[0])
        ui.tap("Verify")
        waitFor { it.containsAll(userTabs) }

        // Settings: two-factor is on; a wrong code is refused, another backup code turns it off.
        ui.tap("Settings")
        waitFor { "Enter a code to disable two-factor authentication." in it }
        ui.fields().last().setText("000000")
        ui.tap("Disable two-factor authentication")
        waitFor { "That code is not valid." in it }
        ui.fields().last().setText(codes[1])
        ui.tap("Disable two-factor authentication")
        waitFor { "Set up two-factor authentication" in it }
    }

    @Test
    fun registerFromTheSignInScreenAndGoBack() {
        start()
        waitFor { "No account? Create one" in it }
        ui.tap("Create account")
        waitFor { "I confirm that I am at least 18 years old." in it }
        type("Cleo", "cleo@example.org", ServerHarness.PASSWORD)
        // The unchecked box for the age confirmation; ticking it is needed before the account is
        // created.
        ui.tap("☐")
        ui.tap("Create account")
        waitFor { "Check your email to finish creating your account." in it }
        // From the confirmation, Sign in leads back to the sign-in screen.
        ui.tap("Sign in")
        waitFor { "No account? Create one" in it }
    }
}
