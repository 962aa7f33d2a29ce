/*
 * Walks one contact through its life on the running app. Each UI step is a tap or a typed field
 * followed by waitUntil, because results appear later, and each server-side effect is confirmed
 * with a call through s. Labels come from the LocaleManager held in GlobalKoin, so the test
 * matches whatever strings the current locale gives.
 */
package unnamed

import ai.synelor.app.FromStart
import ai.synelor.app.data.locale.LocaleManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** J19, from the app's start: sign in, open Contacts, create a contact, rename it, open it (its files and assessments), delete it. */
class ContactsJobTest : FromStart() {
    @Test
    fun createRenameOpenAndDeleteAContact() {
        val ui = startApp()
        val lm = GlobalKoin.get().get(LocaleManager::class.java)
        signedIn("ct@test.local")
        ui.waitUntil { lm.t("nav.mobile.contacts") in ui.texts() }
        ui.tap(lm.t("nav.mobile.contacts"))
        ui.waitUntil { lm.t("contacts.addNew") in ui.texts() }

        ui.type(0, "Sam Lee")
        ui.tap(lm.t("contacts.addNew"))
        ui.waitUntil { "Sam Lee" in ui.texts() && lm.t("contacts.created") in ui.texts() }   // SuspendStateMachine's kind 24
        // Reads the title and the text just after it. With one contact created, that next text
        // must be the count "1".
        assertEquals(listOf(lm.t("contacts.title"), "1"), ui.texts().let { it.subList(it.indexOf(lm.t("contacts.title")), it.indexOf(lm.t("contacts.title")) + 2) })
        val id = s.call { getContacts() }.single().id

        ui.tap(ui.views().first { it.contentDescription == lm.t("common.edit") })
        ui.type(1, "Sam Lee-Park")
        ui.tap(lm.t("common.save"))
        ui.waitUntil { "Sam Lee-Park" in ui.texts() }
        assertTrue(lm.t("contacts.renamed", mapOf("label" to "Sam Lee-Park")) in ui.texts())

        // The assessment is saved through s rather than the UI, so opening the contact must show
        // it with no extra step.
        s.call { saveContactPsychometrics(id, PsychometricsRequest("AL_EQ", null, "2026-02-01", mapOf("empathy" to 70), 1)) }
        ui.tap("Sam Lee-Park")
        ui.waitUntil { "AL_EQ" in ui.texts() }
        assertTrue(ui.texts().any { it.startsWith("AL_EQ (") })   // the result's file

        ui.tap(ui.views().first { it.contentDescription == lm.t("common.delete") })
        ui.waitUntil { "Sam Lee-Park" !in ui.texts() }
        assertEquals(0, s.call { getContacts() }.size)
    }
}
