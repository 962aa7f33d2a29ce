package ai.synelor.app

import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** J9 and J10 from the app's start: signed in, the new chat sends a message, shows the streamed reply, rates and copies it. */
class ChatFromStartTest : FromStart() {
    @Test
    fun aMessageSentInANewChatGetsTheStreamedReplyWhichIsRatedAndCopied() {
        val ui = startApp()
        signedIn("ann@test.local")
        ui.waitUntil { "Send" in ui.texts() }
        ui.views().filterIsInstance<EditText>().first().setText("I keep putting off my exercise plan")
        ui.tap("Send")
        val sessions = { s.call { getChatSessions() } }
        ui.waitUntil { sessions().isNotEmpty() && s.call { getChatHistory(sessions().first().id) }.size == 2 }
        val reply = s.call { getChatHistory(sessions().first().id) }.last()
        ui.waitUntil { reply.content in ui.texts() }
        assertEquals("assistant", reply.role)
        assertTrue("I keep putting off my exercise plan" in ui.texts())

        // J10 on the same reply: thumbs up, then copy.
        ui.tap(ui.views().first { it.contentDescription == "Good response" })
        ui.waitUntil { s.call { getChatHistory(sessions().first().id) }.last().rating == 1 }
        ui.tap("Copy")
        val clipboard = ui.root.context.getSystemService(android.content.ClipboardManager::class.java)!!
        assertEquals(reply.content, clipboard.primaryClip!!.getItemAt(0).text.toString())
    }
}
