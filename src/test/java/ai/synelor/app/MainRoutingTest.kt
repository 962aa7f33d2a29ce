package ai.synelor.app

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import server.ServerHarness
import unnamed.GlobalKoin
import unnamed.NotificationProvider

/** J2: MainActivity starts at sign-in, a new chat or the admin dashboard by session and role, and redirects. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class MainRoutingTest {
    private val signIn = "No account? Create one"
    private val userTabs = listOf("Chat", "Insights", "Assessments", "Contacts", "Settings")
    private val adminTabs = listOf("Dashboard", "Users", "Invitations", "Settings")

    @After
    fun stop() = GlobalKoin.stop()

    companion object {
        private lateinit var s: ServerHarness

        /** The server's address is set before Robolectric creates the application (which builds the API client). */
        @JvmStatic @BeforeClass
        fun startServer() {
            s = ServerHarness()
            System.setProperty("synelor.baseUrl", s.server.baseUrl())
            System.setProperty("synelor.wsUrl", s.server.wsBaseUrl())
        }

        @JvmStatic @AfterClass
        fun stopServer() = s.close()
    }

    private fun texts(root: View): List<String> {
        fun all(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()
        return all(root).filterIsInstance<TextView>().map { it.text.toString() }
    }

    /** Idles the main looper until [done] holds for the screen's texts (server answers arrive on other threads). */
    private fun waitFor(root: View, done: (List<String>) -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done(texts(root))) return
            check(System.currentTimeMillis() < end) { "timed out; screen shows ${texts(root)}" }
            Thread.sleep(20)
        }
    }

    @Test
    fun signInAndOutRedirectAndTheUserTabsShow() {
        val root = Robolectric.buildActivity(MainActivity::class.java).setup().get().window.decorView
        waitFor(root) { signIn in it }
        assertFalse(texts(root).contains("Insights"))

        // A session saved (as signing in does) leaves sign-in for a new chat with the user's tabs.
        val auth = s.signUp("ann@test.local")
        val session = GlobalKoin.get().get(NotificationProvider::class.java)
        session.saveSession(auth.accessToken!!, "ann@test.local")
        waitFor(root) { it.containsAll(userTabs) && signIn !in it }

        // The session ending (as signing out does) returns to sign-in, without the tabs.
        session.clearSession()
        waitFor(root) { signIn in it && "Insights" !in it }
    }

    @Test
    fun anAdminStartsAtTheDashboardWithTheAdminTabs() {
        val store = GlobalKoin.get().get(NotificationProvider::class.java)
        store.saveSession(s.login(ServerHarness.ADMIN, ServerHarness.ADMIN_PASSWORD).accessToken!!, ServerHarness.ADMIN)
        store.saveRole("admin")
        val root = Robolectric.buildActivity(MainActivity::class.java).setup().get().window.decorView
        waitFor(root) { it.containsAll(adminTabs) && "Insights" !in it }
    }
}
