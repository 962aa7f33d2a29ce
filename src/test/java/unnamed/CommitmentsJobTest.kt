/*
 * Checks that a refused commitment save keeps what was typed. The harness signs up and then drops
 * its token, so the server refuses the save, and the content is driven through ScreenProbe. Labels
 * come from LocaleManager, so the test does not depend on exact wording.
 */
package unnamed

import ai.synelor.app.data.locale.LocaleManager
import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.withServer

/** J18: a refused keep shows "failed" and keeps the fields (the keep itself: ChatFromStartTest). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CommitmentsJobTest {
    @Test
    fun aRefusedSaveShowsFailedAndKeepsTheFields() = withServer { h ->
        h.signUp("cf@test.local")
        h.token = null // signed out on the server side: the save is refused
        val vm = CommitmentsViewModel(CommitmentsRepository(h.api))
        val lm = LocaleManager(RuntimeEnvironment.getApplication(), JsonMapper())
        val ui = ScreenProbe { CommitmentsContent(vm, lm, null) {} }
        ui.type(0, "Call the bank")
        ui.tap(lm.t("common.save"))
        // Waits for the localized failure text instead of a fixed string.
        ui.waitUntil { lm.t("commitments.saveFailed") in ui.texts() }
        // After the failure, the first field still holds the typed text.
        assertEquals("Call the bank", ui.fields()[0].text.toString())
    }
}
