package unnamed

import ai.synelor.app.data.locale.LocaleManager
import ai.synelor.app.data.model.JournalEntryRequest
import android.app.Application
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.withServer

/** J15: rename a session, share its transcript, select two and delete them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SessionsJobTest {
    @Test
    fun renameShareAndDeleteSeveral() = withServer { h ->
        h.signUp("se@test.local")
        val lm = LocaleManager(RuntimeEnvironment.getApplication(), JsonMapper())
        h.call { createJournalEntry(JournalEntryRequest("Thinking about the budget", "c1", null)) }
        repeat(3) { h.call { discussJournal() } }   // each discussion is a chat session titled "Journal"
        val session = NotificationProvider(RuntimeEnvironment.getApplication())
        val vm = TranscriptViewModel(RemoteDataSource(h.api, SseEventParser(null, JsonMapper()), session), lm)
        val ui = ScreenProbe { SessionsManageContent(vm, lm) {} }
        ui.waitUntil { ui.texts().count { it == "Journal" } == 3 }

        ui.tap(ui.views().filter { it.contentDescription == lm.t("common.edit") }.first())
        ui.type(0, "Budget review")
        ui.tap(lm.t("mobile.session.rename"))
        ui.waitUntil { "Budget review" in ui.texts() }

        ui.tap(lm.t("mobile.session.share"))
        ui.waitUntil { shadowOf(ui.root.context as android.app.Activity).peekNextStartedActivity() != null }
        val shared = shadowOf(ui.root.context as android.app.Activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.isNotBlank())

        ui.tap(lm.t("common.edit"))      // selection mode
        ui.tap("Budget review")
        ui.tap("Journal")
        ui.tap(lm.t("common.delete"))
        ui.waitUntil { ui.texts().count { it == "Journal" || it == "Budget review" } == 1 }
        assertEquals(1, h.call { getChatSessions() }.size)
    }
}
