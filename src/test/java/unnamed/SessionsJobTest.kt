/*
 * Exercises conversation management from the app's start. Sessions are created through s before
 * the app starts, then the drawer opens the manager. There a rename, a share, a multi-select
 * delete and a single delete are each checked on screen, and the deletes also through s. The share
 * is read from Robolectric's record of started activities. Selection is judged by the colour of
 * the header's delete button.
 */
package unnamed

import ai.synelor.app.FromStart
import ai.synelor.app.data.locale.LocaleManager
import ai.synelor.app.data.model.JournalEntryRequest
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J15 from the app's start: the drawer's "Manage conversations"; rename a session from its dialog, share its transcript, select two and delete them (deleteSessions), then the last one (deleteSession). */
class SessionsJobTest : FromStart() {
    @Test
    fun renameShareAndDeleteSeveral() {
        signedIn("se@test.local")
        s.call { createJournalEntry(JournalEntryRequest("Thinking about the budget", "c1", null)) }
        repeat(3) { s.call { discussJournal() } }   // each discussion is a chat session titled "Journal"
        // The app starts only after the three sessions exist.
        val ui = startApp()
        val lm = GlobalKoin.get().get(LocaleManager::class.java)
        ui.waitUntil { ui.views().any { it.contentDescription == "Menu" } }
        ui.tap(ui.described("Menu"))
        ui.waitUntil { lm.t("chat.manageSessions") in ui.texts() }
        ui.tap(lm.t("chat.manageSessions"))
        // All three sessions share the title Journal, so they are counted rather than told apart.
        ui.waitUntil { ui.texts().count { it == "Journal" } == 3 }

        ui.tap(ui.views().first { it.contentDescription == lm.t("common.edit") })
        ui.waitUntil { lm.t("mobile.session.renameConversation") in ui.texts() }
        ui.type(0, "Budget review")
        ui.tap(lm.t("mobile.session.rename"))
        ui.waitUntil { "Budget review" in ui.texts() && lm.t("mobile.session.renameConversation") !in ui.texts() }

        ui.tap(lm.t("mobile.session.share"))
        ui.waitUntil { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        // The share goes through a chooser: the started intent carries the send intent in
        // EXTRA_INTENT, and its EXTRA_TEXT holds the transcript.
        val shared = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.isNotBlank())

        // The edit label, as opposed to a row's edit icon, turns on selection mode.
        ui.tap(lm.t("common.edit"))      // selection mode
        val delete = { ui.views().first { it.contentDescription == lm.t("chat.delete") } }   // the header's, before the rows'
        // Reads the delete button's background fill each time, since the view is looked up again
        // on every call.
        val tint = { (delete().background as GradientDrawable).color!!.defaultColor }
        // With nothing selected the button uses the theme's disabled colour; after two selections
        // it must use the error colour.
        assertEquals(Colors.argb(Theme.DEFAULT.colors.disabled, 0), tint())
        ui.tap("Budget review")
        // tap(text) picks the last match, so this selects one of the two sessions still titled
        // Journal.
        ui.tap("Journal")
        assertTrue(lm.t("chat.sessionsSelected", mapOf("count" to "2")) in ui.texts())
        assertEquals(Colors.argb(Theme.DEFAULT.colors.error, 0), tint())
        ui.tap(delete())
        // Two of three are deleted: one row is left on screen and one session on the server.
        ui.waitUntil { ui.texts().count { it == "Journal" || it == "Budget review" } == 1 }
        assertEquals(1, s.call { getChatSessions() }.size)

        ui.tap(delete())     // selection mode is over: the last row's own delete
        ui.waitUntil { ui.texts().none { it == "Journal" || it == "Budget review" } }
        assertEquals(0, s.call { getChatSessions() }.size)
    }
}
