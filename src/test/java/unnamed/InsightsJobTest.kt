package unnamed

import ai.synelor.app.data.locale.LocaleManager
import ai.synelor.app.data.model.JournalEntryRequest
import android.app.Application
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.withServer

/** J21: the insights show "no insights" for a new user, then the superpower, blind spot, growth focus and communication do's. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InsightsJobTest {
    @Test
    fun theSynthesisAppearsOnceThereIsSomethingToSynthesise() = withServer { h ->
        h.signUp("in@test.local")
        val lm = LocaleManager(RuntimeEnvironment.getApplication(), JsonMapper())
        val first = ProfileViewModel(ProfileRepository(h.api))
        val empty = ScreenProbe { InsightsContent(first, lm) }
        empty.waitUntil { lm.t("insights.noData") in empty.texts() }

        h.call { savePsychometrics(PsychometricsRequest("BIG_FIVE_OCEAN", null, "2026-01-05", mapOf("openness" to 80, "neuroticism" to 20), 1)) }
        h.call { createJournalEntry(JournalEntryRequest("Planning the team offsite with Sam", "c1", null)) }
        val later = ProfileViewModel(ProfileRepository(h.api))
        val ui = ScreenProbe { InsightsContent(later, lm) }
        ui.waitUntil { lm.t("profile.cards.superpower.title") in ui.texts() }
        val texts = ui.texts()
        assertTrue(texts.toString(), lm.t("profile.cards.blindspot.title") in texts)
        assertTrue(texts.toString(), texts.any { it.contains("lowest score") })      // growth focus
        assertTrue(texts.toString(), texts.any { it.startsWith("Ask about") })        // communication do's
    }
}
