package ai.synelor.app

import ai.synelor.app.data.model.UpdateSessionRequest
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import server.ServerHarness
import unnamed.GlobalKoin
import unnamed.NotificationProvider
import ai.synelor.app.data.model.SendMessageRequest

/** J14: the chat's drawer lists the past sessions and the section links, and opens a session. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class DrawerTest {

    @After
    fun stop() = GlobalKoin.stop()

    companion object {
        private lateinit var s: ServerHarness

        /** The server's address is set before Robolectric creates the application (which builds the API client). */
        @JvmStatic @BeforeClass
        fun startServer() {
            s = ServerHarness()
            System.setProperty("synelor.baseUrl", s.server.baseUrl())
            System.setProperty("synelor.wsUrl", s.server.wsBaseUrl())
        }

        @JvmStatic @AfterClass
        fun stopServer() = s.close()
    }

    private fun all(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()

    private fun texts(root: View) = all(root).filterIsInstance<TextView>().map { it.text.toString() }

    private fun waitUntil(root: View, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out; screen shows ${texts(root)}" }
            Thread.sleep(20)
        }
    }

    private fun tap(root: View, view: View) {
        var v: View? = view
        while (v != null && !v.isClickable) v = v.parent as? View
        (v ?: view).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theDrawerListsPastSessionsAndOpensOne() {
        val auth = s.signUp("ann@test.local")
        val request = Request.Builder().url(s.server.baseUrl() + "confidante/chat/stream")
            .post(Gson().toJson(SendMessageRequest("Planning my week ahead", null)).toRequestBody("application/json".toMediaType())).build()
        s.client.newCall(request).execute().close()
        val id = s.call { getChatSessions() }.single().id
        s.call { updateSession(id, UpdateSessionRequest("Weekly plan")) }
        GlobalKoin.get().get(NotificationProvider::class.java).saveSession(auth.accessToken!!, "ann@test.local")

        val root = Robolectric.buildActivity(MainActivity::class.java).setup().get().window.decorView
        waitUntil(root) { all(root).any { it.contentDescription == "Menu" } }
        tap(root, all(root).first { it.contentDescription == "Menu" })
        waitUntil(root) { texts(root).contains("Weekly plan") }
        assertTrue(texts(root).toString(), texts(root).containsAll(listOf("New conversation", "Journal", "Privacy policy")))

        tap(root, all(root).filterIsInstance<TextView>().first { it.text.toString() == "Weekly plan" })
        waitUntil(root) { texts(root).any { it.contains("Planning my week ahead") } }
        assertFalse(texts(root).contains("Privacy policy"))
    }
}
