package unnamed

import ai.synelor.app.data.locale.LocaleManager
import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.withServer

/** J18: keep a commitment (text, with whom), see it listed, mark one done; a refused save shows "failed". */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CommitmentsJobTest {
    @Test
    fun keepListAndActOnACommitment() = withServer { h ->
        h.signUp("cm@test.local")
        val vm = CommitmentsViewModel(CommitmentsRepository(h.api))
        val lm = LocaleManager(RuntimeEnvironment.getApplication(), JsonMapper())
        val ui = ScreenProbe { CommitmentsContent(vm, lm) }

        ui.type(0, "Send Sam the budget draft")
        ui.type(1, "Sam")
        ui.tap(lm.t("commitments.keep"))
        ui.waitUntil { lm.t("commitments.saved") in ui.texts() }
        assertTrue(ui.texts().contains("Send Sam the budget draft · Sam · open"))

        ui.tap(lm.t("commitments.done"))
        ui.waitUntil { "Send Sam the budget draft · Sam · done" in ui.texts() }
        assertEquals("done", h.call { getCommitments() }.commitments.single().status)
    }

    @Test
    fun aRefusedSaveShowsFailedAndKeepsTheFields() = withServer { h ->
        h.signUp("cf@test.local")
        h.token = null // signed out on the server side: the save is refused
        val vm = CommitmentsViewModel(CommitmentsRepository(h.api))
        val lm = LocaleManager(RuntimeEnvironment.getApplication(), JsonMapper())
        val ui = ScreenProbe { CommitmentsContent(vm, lm) }
        ui.type(0, "Call the bank")
        ui.tap(lm.t("commitments.keep"))
        ui.waitUntil { lm.t("commitments.saveFailed") in ui.texts() }
        assertEquals("Call the bank", ui.fields()[0].text.toString())
    }
}
