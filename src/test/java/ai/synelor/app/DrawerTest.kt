/*
 * Checks the chat drawer from a started app. A session created and renamed on the server before
 * start must be listed with the section links. Tapping it opens its messages and closes the
 * drawer. Tapping the privacy link closes the drawer and starts an activity for the policy.
 */
package ai.synelor.app

import ai.synelor.app.data.model.UpdateSessionRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J14: the chat's drawer lists the past sessions and the section links, and opens a session; its privacy link (SuspendStateMachine's kind 16) closes it and opens the policy. */
class DrawerTest : FromStart() {
    @Test
    fun theDrawerListsPastSessionsAndOpensOne() {
        signedIn("ann@test.local")
        val id = s.chat("Planning my week ahead")
        // Renaming on the server before startApp means the drawer must show the stored title, not
        // the first message.
        s.call { updateSession(id, UpdateSessionRequest("Weekly plan")) }

        val ui = startApp()
        ui.waitUntil { ui.views().any { it.contentDescription == "Menu" } }
        ui.tap(ui.views().first { it.contentDescription == "Menu" })
        ui.waitUntil { ui.texts().contains("Weekly plan") }
        assertTrue(ui.texts().toString(), ui.texts().containsAll(listOf("New conversation", "Journal", "Privacy policy")))

        ui.tap("Weekly plan")
        ui.waitUntil { ui.texts().any { it.contains("Planning my week ahead") } }
        // The drawer's privacy link is gone, which shows the drawer closed when the session
        // opened.
        assertFalse(ui.texts().contains("Privacy policy"))
    }

    @Test
    fun thePrivacyLinkClosesTheDrawerAndOpensThePolicy() {
        signedIn("pat@test.local")
        val ui = startApp()
        ui.waitUntil { ui.views().any { it.contentDescription == "Menu" } }
        ui.tap(ui.views().first { it.contentDescription == "Menu" })
        ui.waitUntil { ui.texts().contains("Privacy policy") }
        ui.tap("Privacy policy")
        ui.waitUntil { !ui.texts().contains("Privacy policy") }
        // The policy opens as a started activity whose data is the policy's address.
        assertEquals("https://company.example/privacy", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.dataString)
    }
}
