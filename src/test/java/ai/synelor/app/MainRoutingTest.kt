/*
 * Checks where MainActivity lands and how it moves as the session changes. With no session it
 * shows sign-in, and a saved session switches the running activity to the user's tabs. Clearing
 * the session or signing out returns it to sign-in, and a saved admin role gives the admin tabs
 * instead. The back test walks three levels, an open assessment, the Assessments tab, then the
 * chat, before the activity finishes. The session store is taken from GlobalKoin, so tests change
 * it directly rather than through the sign-in screens.
 */
package ai.synelor.app

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import android.webkit.WebView
import retrofit2.HttpException
import server.ServerHarness
import unnamed.GlobalKoin
import unnamed.NotificationProvider

/** J2: MainActivity starts at sign-in, a new chat or the admin dashboard by session and role, redirects, and goes back as a phone does. */
class MainRoutingTest : FromStart() {
    /**
     * Text that only the sign-in screen shows, used as its marker.
     */
    private val signIn = "No account? Create one"
    private val userTabs = listOf("Chat", "Insights", "Assessments", "Contacts", "Settings")
    /**
     * Insights is absent from this list, and its absence tells the admin layout apart from the
     * user's.
     */
    private val adminTabs = listOf("Dashboard", "Users", "Invitations", "Settings")

    @Test
    fun signInAndOutRedirectAndTheUserTabsShow() {
        val ui = startApp()
        ui.waitUntil { signIn in ui.texts() }
        assertFalse(ui.texts().contains("Insights"))

        // A session saved (as signing in does) leaves sign-in for a new chat with the user's tabs.
        signedIn("ann@test.local")
        // The same activity is polled, so the switch must happen without a restart.
        ui.waitUntil { ui.texts().containsAll(userTabs) && signIn !in ui.texts() }

        // The session ending (as signing out does) returns to sign-in, without the tabs.
        GlobalKoin.get().get(NotificationProvider::class.java).clearSession()
        ui.waitUntil { signIn in ui.texts() && "Insights" !in ui.texts() }
    }

    @Test
    fun signingOutFromSettingsEndsTheSessionOnTheServerToo() {
        val ui = settingsOf("bo@test.local")
        ui.waitUntil { "Sign out" in ui.texts() }
        ui.tap("Sign out")
        ui.waitUntil { signIn in ui.texts() }
        // The token the app held is no longer accepted.
        assertEquals(401, (runCatching { s.call { getProfile() } }.exceptionOrNull() as HttpException).code())
    }

    @Test
    fun anAdminStartsAtTheDashboardAndMovesBetweenTheAdminTabs() {
        val store = GlobalKoin.get().get(NotificationProvider::class.java)
        // A real admin token is saved together with the role, so the app's later calls are
        // accepted by the server.
        store.saveSession(s.login(ServerHarness.ADMIN, ServerHarness.ADMIN_PASSWORD).accessToken!!, ServerHarness.ADMIN)
        store.saveRole("admin")
        val ui = startApp()
        ui.waitUntil { ui.texts().containsAll(adminTabs) && "Insights" !in ui.texts() }
        ui.tap("Users")
        // The users tab opens sorted by last login, its chip marked as selected.
        ui.waitUntil { "◉ Last login" in ui.texts() }
        ui.tap("Invitations")
        ui.waitUntil { "SEND INVITATIONS" in ui.texts() }
    }

    @Test
    fun backClosesAnOpenToolThenLeavesTheTabThenFinishes() {
        signedIn("bk@test.local")
        val ui = startApp()
        ui.waitUntil { ui.texts().containsAll(userTabs) }
        ui.tap("Assessments")
        ui.waitUntil { "Big Five (OCEAN)" in ui.texts() }
        ui.tap("Big Five (OCEAN)")
        // The assessment opens in a WebView, so any WebView on screen means the tool is still
        // open.
        ui.waitUntil { ui.views().any { it is WebView } }
        activity.onBackPressed()
        ui.waitUntil { ui.views().none { it is WebView } && "Big Five (OCEAN)" in ui.texts() && ui.texts().containsAll(userTabs) }
        // The tab was opened from the chat: back returns there, and with nothing left to go back to, the activity finishes.
        activity.onBackPressed()
        ui.waitUntil { "Big Five (OCEAN)" !in ui.texts() && ui.texts().containsAll(userTabs) }
        // Two backs have only closed the tool and left the tab, so the activity is still running.
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        // The third back has nothing left to go back to.
        assertTrue(activity.isFinishing)
    }
}
