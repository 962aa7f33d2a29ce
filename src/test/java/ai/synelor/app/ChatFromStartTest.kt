package ai.synelor.app

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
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

/** J9 and J10 from the app's start: signed in, the new chat sends a message, shows the streamed reply, rates and copies it. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ChatFromStartTest {
    companion object {
        private lateinit var s: ServerHarness

        // Started before the application is, so the container's services point at it.
        @BeforeClass
        @JvmStatic
        fun start() {
            s = ServerHarness()
            System.setProperty("synelor.baseUrl", s.server.baseUrl())
            System.setProperty("synelor.wsUrl", s.server.wsBaseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stop() = s.close()
    }

    @After
    fun stopApp() = GlobalKoin.stop()

    private fun all(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()

    private fun texts(root: View) = all(root).filterIsInstance<TextView>().filter { it !is EditText }.map { it.text.toString() }

    private fun waitFor(root: View, done: (List<String>) -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done(texts(root))) return
            check(System.currentTimeMillis() < end) { "timed out; screen shows ${texts(root)}" }
            Thread.sleep(20)
        }
    }

    @Test
    fun aMessageSentInANewChatGetsTheStreamedReplyWhichIsRatedAndCopied() {
        val root = Robolectric.buildActivity(MainActivity::class.java).setup().get().window.decorView
        val auth = s.signUp("ann@test.local")
        GlobalKoin.get().get(NotificationProvider::class.java).saveSession(auth.accessToken!!, "ann@test.local")
        waitFor(root) { "Send" in it }
        all(root).filterIsInstance<EditText>().first().setText("I keep putting off my exercise plan")
        shadowOf(Looper.getMainLooper()).idle()
        all(root).filterIsInstance<TextView>().first { it.text == "Send" }.let { (it.parent as View).performClick() }
        val sessions = { s.call { getChatSessions() } }
        waitFor(root) { sessions().isNotEmpty() && s.call { getChatHistory(sessions().first().id) }.size == 2 }
        val reply = s.call { getChatHistory(sessions().first().id) }.last()
        waitFor(root) { reply.content in it }
        assertEquals("assistant", reply.role)
        assertTrue("I keep putting off my exercise plan" in texts(root))

        // J10 on the same reply: thumbs up, then copy.
        all(root).first { it.contentDescription == "Good response" }.let { (it.parent as View).performClick() }
        waitFor(root) { s.call { getChatHistory(sessions().first().id) }.last().rating == 1 }
        all(root).filterIsInstance<TextView>().first { it.text == "Copy" }.let { (it.parent as View).performClick() }
        val clipboard = root.context.getSystemService(android.content.ClipboardManager::class.java)!!
        assertEquals(reply.content, clipboard.primaryClip!!.getItemAt(0).text.toString())
    }
}
