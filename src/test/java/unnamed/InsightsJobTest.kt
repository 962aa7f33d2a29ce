/*
 * Checks the running app's insights screen twice: empty for a new account, then filled once an
 * assessment, a journal entry and five personal instructions are saved through s. The screen is
 * left for chat and reopened so that it shows again with that data. Its texts are then read in
 * screen order to check where the chips sit.
 */
package unnamed

import ai.synelor.app.FromStart
import ai.synelor.app.data.locale.LocaleManager
import ai.synelor.app.data.model.JournalEntryRequest
import ai.synelor.app.data.model.ProfileSectionRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * J21, from the app's start: Insights shows "no insights" for a new user, then the superpower, blind spot, growth
 * focus and at most four communication do's, as chips (CompositeLambda mode 5).
 */
class InsightsJobTest : FromStart() {
    @Test
    fun theSynthesisAppearsOnceThereIsSomethingToSynthesise() {
        val ui = startApp()
        val lm = GlobalKoin.get().get(LocaleManager::class.java)
        signedIn("in@test.local")
        ui.waitUntil { lm.t("nav.insights") in ui.texts() }
        ui.tap(lm.t("nav.insights"))
        ui.waitUntil { lm.t("insights.noData") in ui.texts() }

        s.call { savePsychometrics(PsychometricsRequest("BIG_FIVE_OCEAN", null, "2026-01-05", mapOf("openness" to 80, "neuroticism" to 20), 1)) }
        s.call { createJournalEntry(JournalEntryRequest("Planning the team offsite with Sam", "c1", null)) }
        // Five do's are saved so that the missing fifth shows the limit of four.
        val dos = listOf("Ask about the offsite", "Be direct", "Give examples", "Name the next step", "Keep it short")
        s.call { updateProfile(ProfileSectionRequest("personal_instructions", dos)) }
        ui.tap(lm.t("nav.chat"))
        ui.tap(lm.t("nav.insights"))
        ui.waitUntil { lm.t("profile.cards.superpower.title") in ui.texts() }
        val texts = ui.texts()
        assertTrue(texts.toString(), lm.t("profile.cards.blindspot.title") in texts)
        // The growth focus has no title here, so it is found by its wording. The do's chips are
        // read from the texts right after its index, for example growth + 1 through growth + 4.
        val growth = texts.indexOfFirst { it.contains("lowest score") && it.contains("small steps") }
        assertTrue(texts.toString(), growth >= 0)
        // The do's chips follow the growth focus: the first four, in order; the fifth is not shown.
        assertEquals(dos.take(4), texts.subList(growth + 1, growth + 5))
        assertTrue(texts.toString(), dos[4] !in texts)
    }
}
