/*
 * Checks session and outbox storage on a Robolectric application. Signing out must end the session
 * but keep the saved credentials. Edits written straight to the preferences file must reach the
 * state flows. Outbox rows must persist. Fresh instances are built over the same context, so what
 * is read back comes from storage, not memory.
 */
package unnamed

import ai.synelor.app.data.model.PendingJournalEntry
import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SessionStoreTest {
    /**
     * A getter, so each use gets the running test's application.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun signOutEndsTheSessionAndKeepsTheSavedCredentials() {
        val session = NotificationProvider(context)
        // Saved credentials are written before the session so the test can show that clearSession
        // leaves them.
        session.prefs.edit().put("saved_username", 's', "ana@example.org").put("saved_password", 's', "pw").apply()
        session.saveSession("token-1", "ana@example.org")
        session.saveRole("admin")
        assertTrue(session.loggedInState.value)
        assertTrue(session.adminState.value)
        // A new store over the same file sees the session.
        assertEquals("token-1", NotificationProvider(context).getToken())

        session.clearSession()
        assertFalse(session.loggedInState.value)
        assertNull(session.currentToken())
        // The token and signed-in flag are gone, but saved_password still holds "pw".
        assertEquals("pw", session.prefs.getString("saved_password", null))
    }

    @Test
    fun aSignOutWrittenStraightToTheFileEndsAdminMode() {
        val session = NotificationProvider(context)
        session.saveSession("token-2", "root@example.org")
        session.saveRole("admin")
        // AuthViewModel.logout edits the file itself.
        session.prefs.edit().remove("jwt_token").remove("username").remove("user_role").apply()
        // The flows catch up only after the main looper runs, so it is idled before they are read.
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        assertFalse(session.adminState.value)
        assertNull(session.usernameFlow.value)
    }

    @Test
    fun theOutboxSurvivesARestart() {
        val outbox = LocalStorage(context, fb1())
        outbox.add(PendingJournalEntry("c1", "ana@example.org", "Dear diary", 10L))
        outbox.add(PendingJournalEntry("c2", "ana@example.org", "Again", 20L))
        // update rewrites the whole list. Here only c1 is marked failed, and that flag must
        // persist too.
        outbox.update { rows -> rows.map { if (it.clientId == "c1") it.copy(failed = true) else it } }

        val reopened = LocalStorage(context, fb1())
        // A new LocalStorage over the same context reads both rows back in the order they were
        // added, c1 then c2, with c1's failed flag.
        assertEquals(listOf("c1", "c2"), reopened.state.value.map { it.clientId })
        assertTrue(reopened.get("c1")!!.failed)
    }
}
