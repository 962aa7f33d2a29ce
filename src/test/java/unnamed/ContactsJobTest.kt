package unnamed

import ai.synelor.app.data.locale.LocaleManager
import ai.synelor.app.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import server.ServerHarness

/** J19, from the app's start: sign in, open Contacts, create a contact, rename it, open it (its files and assessments), delete it. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ContactsJobTest {
    companion object {
        private lateinit var h: ServerHarness

        /** The server's address is set before Robolectric creates the application (which builds the API client). */
        @JvmStatic @BeforeClass
        fun startServer() {
            h = ServerHarness()
            System.setProperty("synelor.baseUrl", h.server.baseUrl())
            System.setProperty("synelor.wsUrl", h.server.wsBaseUrl())
        }

        @JvmStatic @AfterClass
        fun stopServer() = h.close()
    }

    @After
    fun stop() = GlobalKoin.stop()

    @Test
    fun createRenameOpenAndDeleteAContact() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val ui = R2dUi(activity, activity.window.decorView)
        val lm = GlobalKoin.get().get(LocaleManager::class.java)
        GlobalKoin.get().get(NotificationProvider::class.java).saveSession(h.signUp("ct@test.local").accessToken!!, "ct@test.local")
        ui.idle { lm.t("nav.mobile.contacts") in ui.texts() }
        ui.tap(lm.t("nav.mobile.contacts"))
        ui.idle { lm.t("contacts.addNew") in ui.texts() }

        ui.type(0, "Sam Lee")
        ui.tap(lm.t("contacts.addNew"))
        ui.idle { "Sam Lee" in ui.texts() }
        val id = h.call { getContacts() }.single().id

        ui.clickable(ui.views().first { it.contentDescription == lm.t("common.edit") }).performClick(); ui.idle()
        ui.type(1, "Sam Lee-Park")
        ui.tap(lm.t("common.save"))
        ui.idle { "Sam Lee-Park" in ui.texts() }
        assertTrue(lm.t("contacts.renamed", mapOf("label" to "Sam Lee-Park")) in ui.texts())

        h.call { saveContactPsychometrics(id, PsychometricsRequest("AL_EQ", null, "2026-02-01", mapOf("empathy" to 70), 1)) }
        ui.tap("Sam Lee-Park")
        ui.idle { "AL_EQ" in ui.texts() }
        assertTrue(ui.texts().any { it.startsWith("AL_EQ (") })   // the result's file

        ui.clickable(ui.views().first { it.contentDescription == lm.t("common.delete") }).performClick()
        ui.idle { "Sam Lee-Park" !in ui.texts() }
        assertEquals(0, h.call { getContacts() }.size)
    }
}
