package ai.synelor.app

import ai.synelor.app.data.model.TotpCodeRequest
import android.os.Looper
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import server.BackendServer
import server.ServerHarness
import unnamed.GlobalKoin
import unnamed.NotificationProvider

/** J3, J4, J5, J7 from the app's start: sign in (password shown, errors), two-factor, register, sign out. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SignInFromStartTest {
    private val userTabs = listOf("Chat", "Insights", "Assessments", "Contacts", "Settings")
    private lateinit var root: View

    @After fun stop() = GlobalKoin.stop()

    companion object {
        private lateinit var s: ServerHarness

        @JvmStatic @BeforeClass
        fun startServer() {
            s = ServerHarness()
            System.setProperty("synelor.baseUrl", s.server.baseUrl())
            System.setProperty("synelor.wsUrl", s.server.wsBaseUrl())
        }

        @JvmStatic @AfterClass
        fun stopServer() = s.close()
    }

    private fun start() { root = Robolectric.buildActivity(MainActivity::class.java).setup().get().window.decorView }
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun all(v: View = root): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()
    private fun texts() = all().filterIsInstance<TextView>().filter { it !is EditText }.map { it.text.toString() }
    private fun fields() = all().filterIsInstance<EditText>()

    private fun waitFor(done: (List<String>) -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            idle()
            if (done(texts())) return
            check(System.currentTimeMillis() < end) { "timed out; screen shows ${texts()}" }
            Thread.sleep(20)
        }
    }

    /** Taps the last view matching [match] (or its nearest clickable parent). */
    private fun tap(match: (View) -> Boolean) {
        idle()
        var v: View? = all().last(match)
        while (v != null && !v.isClickable) v = v.parent as? View
        v!!.performClick()
        idle()
    }
    private fun tap(text: String) = tap { it is TextView && it !is EditText && it.text.toString() == text }

    private fun type(vararg values: String) {
        fields().zip(values).forEach { (field, value) -> field.setText(value) }
        idle()
    }

    @Test
    fun signInWithThePasswordShownThenSignOutKeepingTheSavedCredentials() {
        s.register("ana@example.org")
        start()
        waitFor { "No account? Create one" in it }
        type("ana@example.org", "wrong-password")
        tap("Sign in")
        waitFor { "Incorrect username or password" in it }

        assertEquals(InputType.TYPE_TEXT_VARIATION_PASSWORD, fields()[1].inputType and InputType.TYPE_MASK_VARIATION)
        tap { it.contentDescription?.toString() == "Show password" }
        assertEquals(0, fields()[1].inputType and InputType.TYPE_MASK_VARIATION)
        type("ana@example.org", ServerHarness.PASSWORD)
        tap("Sign in")
        waitFor { it.containsAll(userTabs) }

        tap("Settings")
        waitFor { "Sign out" in it }
        tap("Sign out")
        waitFor { "No account? Create one" in it && "Insights" !in it }
        val session = GlobalKoin.get().get(NotificationProvider::class.java)
        assertEquals(null, session.getToken())
        assertEquals(ServerHarness.PASSWORD, session.prefs.getString("saved_password", null))
    }

    @Test
    fun twoFactorSignInRefusesAWrongCodeThenTakesABackupCode() {
        s.signUp("ben@example.org")
        val setup = s.call { setupTwoFactor() }
        val codes = s.call { verifyTwoFactorSetup(TotpCodeRequest(BackendServer.totp(setup.secret, System.currentTimeMillis() / 1000))) }.codes
        s.token = null
        start()
        waitFor { "No account? Create one" in it }
        type("ben@example.org", ServerHarness.PASSWORD)
        tap("Sign in")
        waitFor { "Enter the code from your authenticator app." in it }
        type("000000")
        tap("Verify")
        waitFor { "Invalid code" in it }
        type(codes[0])
        tap("Verify")
        waitFor { it.containsAll(userTabs) }
    }

    @Test
    fun registerFromTheSignInScreenAndGoBack() {
        start()
        waitFor { "No account? Create one" in it }
        tap("Create account")
        waitFor { "I confirm that I am at least 18 years old." in it }
        type("Cleo", "cleo@example.org", ServerHarness.PASSWORD)
        tap("☐")
        tap("Create account")
        waitFor { "Check your e-mail to finish creating your account." in it }
        tap("Back to sign in")
        waitFor { "No account? Create one" in it }
    }
}
