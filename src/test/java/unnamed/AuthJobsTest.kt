/*
 * Exercises registration and sign-in errors, token refresh with silent re-login, and the account
 * wall under Robolectric. Servers are made through server, which keeps the latest in harness so
 * stop can close it. restore undoes any system property a test has changed. Screens are hosted in
 * ScreenProbe and driven by setting field text, idling, then tapping labels, and each check waits
 * until the expected message is shown. The refresh test sends calls through AuthInterceptor with
 * one-second access tokens to force expiry, and the wall tests pause the account through admin
 * calls.
 */
package unnamed

import ai.synelor.app.data.locale.LocaleManager
import android.app.Application
import android.view.View
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.ServerHarness

/**
 * The error paths of registration and sign-in (J5, J3), staying signed in (J6) and the account wall (J8), on their
 * screens against the backend stand-in (the jobs themselves run from the app's start in SignInFromStartTest).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthJobsTest {
    /**
     * Only the last server made by server is kept here, so a test that makes several must close
     * the earlier ones itself.
     */
    private var harness: ServerHarness? = null
    private val context get() = RuntimeEnvironment.getApplication()
    /**
     * Lazy, so it is built on first use inside a test, after Robolectric has created the
     * application.
     */
    private val locale by lazy { LocaleManager(context, JsonMapper()) }

    /**
     * A test that changes global state replaces this, and stop runs it after every test; by
     * default it does nothing.
     */
    private var restore: () -> kotlin.Unit = {}

    /**
     * Runs after every test, passing or failing, so neither the server nor the base URL property
     * carries over into the next test.
     */
    @After fun stop() { harness?.close(); restore() }

    private fun server(settings: Map<String, String> = emptyMap()) = ServerHarness(settings).also { harness = it }

    /**
     * The model is returned along with the probe so a caller can inspect its state.
     */
    private fun signInScreen(api: ApiService): Pair<AuthViewModel, ScreenProbe> {
        val model = AuthViewModel(NotificationProvider(context), api, locale)
        return model to ScreenProbe { LoginScreen(model) { } }
    }

    private fun signIn(screen: ScreenProbe, email: String, password: String) {
        // Waits until both the email and password fields are composed before typing into them.
        screen.waitUntil { screen.fields().size == 2 }
        screen.fields()[0].setText(email)
        screen.fields()[1].setText(password)
        // Idling lets the typed text reach the model before the tap reads it.
        screen.idle()
        screen.tap("Sign in")
    }

    @Test
    fun registerOpenThenTheServersRefusalsAndNoConnectionOnEitherScreen() {
        val s = server()
        // Fills name, email and password in that order, ticks the box and submits. The password
        // defaults to the harness's valid one, so only the fault a call passes in should trigger
        // an error.
        fun register(api: ApiService, mode: String, email: String, password: String = ServerHarness.PASSWORD): ScreenProbe {
            val model = RegisterViewModel(api, locale)
            val screen = ScreenProbe { RegisterScreen(mode, model) { } }
            // The destructuring needs at least three fields and takes them in screen order.
            val (name, mail, secret) = screen.fields()
            name.setText("Cleo"); mail.setText(email); secret.setText(password)
            screen.idle()
            // The checkbox is drawn as the ☐ glyph, so it is tapped by that text.
            screen.tap("☐")
            // When several text views read Create account, the last one is tapped.
            tapWhere(screen, last = true) { (it as? android.widget.TextView)?.text?.toString() == "Create account" }
            return screen
        }
        // The first registration of an address succeeds, and the same address is then reused to
        // hit the duplicate error.
        register(s.api, "open", "cleo@example.org").let { it.waitUntil { it.shows("Check your email to finish creating your account.") } }
        register(s.api, "open", "cleo@example.org").let { it.waitUntil { it.shows("An account with this email already exists.") } }
        register(s.api, "open", "cleo@example.org", "short").let { it.waitUntil { it.shows("The password is too short.") } }
        register(s.api, "open", "not-an-address").let { it.waitUntil { it.shows("Enter a valid email address.") } }
        // Closed by hand, because the next call to server replaces harness and stop would no
        // longer close this one.
        s.close()

        // A second server that allows registration only for invited addresses.
        val invite = server(mapOf("server.registrationMode" to "invite_only"))
        register(invite.api, "invite_only", "dan@example.org").let { it.waitUntil { it.shows("This email has not been invited.") } }
        // An API aimed at port 1 on loopback, where connecting is expected to fail, so both
        // screens show the unreachable message.
        val closed = retrofit2.Retrofit.Builder().baseUrl("http://127.0.0.1:1/")
            .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create()).build().create(ApiService::class.java)
        register(closed, "open", "eve@example.org").let { it.waitUntil { it.shows("Could not reach the server.") } }
        val (_, signIn) = signInScreen(closed)
        signIn(signIn, "eve@example.org", ServerHarness.PASSWORD)
        signIn.waitUntil { signIn.shows("Could not reach the server.") }
    }

    @Test
    fun staySignedInRefreshesThenSignsInAgainSilentlyAndA402BringsTheWall() {
        // Access tokens last one second, so the 1.2 s sleeps below always outlast them.
        val s = server(mapOf("server.accessTokenSeconds" to "1"))
        s.register("fay@example.org")
        // AuthInterceptor reaches auth/refresh and auth/token through the base URL setting (restored afterwards).
        val previous = System.getProperty("synelor.baseUrl")
        // Points AuthInterceptor at this server; restore later puts back the old value, or clears
        // the property if there was none.
        System.setProperty("synelor.baseUrl", s.server.baseUrl())
        restore = { if (previous == null) System.clearProperty("synelor.baseUrl") else System.setProperty("synelor.baseUrl", previous) }
        val session = NotificationProvider(context)
        var walled = false
        // The callback records that the interceptor reported the account wall.
        val interceptor = AuthInterceptor(session, SubscriptionCallback { walled = true; kotlin.Unit })
        val api = retrofit2.Retrofit.Builder().baseUrl(s.server.baseUrl())
            .client(okhttp3.OkHttpClient.Builder().addInterceptor(HttpInterceptor.toOkHttp(interceptor)).build())
            .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create()).build().create(ApiService::class.java)
        val model = AuthViewModel(session, api, locale)
        model.login("fay@example.org", ServerHarness.PASSWORD)
        // An empty ScreenProbe, used here only for its polling wait while login runs.
        val probe = ScreenProbe { }
        probe.waitUntil { session.getToken() != null }

        // The access token runs out; the heartbeat's 401 is answered with the refresh token.
        val first = session.getToken()
        // Sleeps past the one-second lifetime so the saved access token has expired.
        Thread.sleep(1_200)
        model.startHeartbeat()
        // A new token shows that the refresh took place.
        probe.waitUntil { session.getToken() != first }
        assertTrue(model.loggedInState.value as Boolean)

        // Without a usable refresh token, the saved credentials sign in again.
        val second = session.getToken()
        // A bad refresh token makes the refresh fail, which leaves only the saved credentials for
        // a new sign-in.
        session.setRefreshToken("no-longer-valid")
        Thread.sleep(1_200)
        // A blocking direct call, so any new token is saved before the next line checks it.
        kotlinx.coroutines.runBlocking { api.sendHeartbeat() }
        assertTrue(session.getToken() != second)
        assertTrue(model.loggedInState.value as Boolean)
        // Stopping the heartbeat keeps it from making calls during the wall check.
        model.stopHeartbeat()

        // The admin pauses the account: the next call that needs access answers 402, and the wall comes up.
        s.login(ServerHarness.ADMIN, ServerHarness.ADMIN_PASSWORD)
        val user = s.call { getAdminUsers() }.first { it.email == "fay@example.org" }
        s.call { updateUserTier(user.id, ai.synelor.app.data.model.TierUpdateRequest("paused")) }
        // The pause went through the harness's own calls, not through api, so the interceptor has
        // not yet seen a 402.
        assertFalse(walled)
        // The call may throw on the 402; only the callback matters here, so the failure is
        // swallowed.
        runCatching { kotlinx.coroutines.runBlocking { api.discussJournal() } }
        assertTrue(walled)
    }

    @Test
    fun aFreshAccountSeesItsTrialDaysAndAPausedOneTheWall() {
        val s = server()
        s.signUp("gus@example.org")
        // Held in Compose state, so assigning a new value later recomposes the probe into the
        // other branch.
        val account = androidx.compose.runtime.mutableStateOf(ai.synelor.app.data.model.AccountAccess.from(s.call { getProfile() }))
        val screen = ScreenProbe {
            val shown = account.value
            if (shown.isWalled) AccountWallContent(locale, shown) else TrialNotice(locale, shown)
        }
        // The shown texts are the assertion message, so a failure reports what was on screen.
        assertTrue(screen.texts().toString(), screen.shows("14 days left"))

        s.login(ServerHarness.ADMIN, ServerHarness.ADMIN_PASSWORD)
        val user = s.call { getAdminUsers() }.first { it.email == "gus@example.org" }
        s.call { updateUserTier(user.id, ai.synelor.app.data.model.TierUpdateRequest("paused")) }
        // Signs back in as the user, so getProfile returns that user's paused profile and not the
        // admin's.
        s.login("gus@example.org")
        account.value = ai.synelor.app.data.model.AccountAccess.from(s.call { getProfile() })
        assertTrue(screen.texts().toString(), screen.shows("Your account is paused"))
        assertTrue(screen.shows("Open the website"))
    }

    /** Taps the first (or last) view matching [match], or its nearest clickable parent. */
    private fun tapWhere(screen: ScreenProbe, last: Boolean = false, match: (View) -> Boolean) =
        screen.tap(screen.views().filter(match).let { if (last) it.last() else it.first() })
}
