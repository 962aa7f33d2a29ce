package ai.synelor.app

import ai.synelor.app.data.model.SendMessageRequest
import ai.synelor.app.data.model.UpdateSessionRequest
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** J14: the chat's drawer lists the past sessions and the section links, and opens a session. */
class DrawerTest : FromStart() {
    @Test
    fun theDrawerListsPastSessionsAndOpensOne() {
        signedIn("ann@test.local")
        val request = Request.Builder().url(s.server.baseUrl() + "confidante/chat/stream")
            .post(Gson().toJson(SendMessageRequest("Planning my week ahead", null)).toRequestBody("application/json".toMediaType())).build()
        s.client.newCall(request).execute().close()
        val id = s.call { getChatSessions() }.single().id
        s.call { updateSession(id, UpdateSessionRequest("Weekly plan")) }

        val ui = startApp()
        ui.waitUntil { ui.views().any { it.contentDescription == "Menu" } }
        ui.tap(ui.views().first { it.contentDescription == "Menu" })
        ui.waitUntil { ui.texts().contains("Weekly plan") }
        assertTrue(ui.texts().toString(), ui.texts().containsAll(listOf("New conversation", "Journal", "Privacy policy")))

        ui.tap("Weekly plan")
        ui.waitUntil { ui.texts().any { it.contains("Planning my week ahead") } }
        assertFalse(ui.texts().contains("Privacy policy"))
    }
}
