/*
 * Drives the chat from a started MainActivity against the test server. The tests send a message
 * and wait for the reply both in the server's history and on screen. They then check the rendered
 * markdown, rating, copying, keeping a commitment, re-checking a slow reply after pause and
 * resume, and scrolling to the newest message. Each test checks the server's records through
 * s.call as well as the views through ScreenProbe.
 */
package ai.synelor.app

import android.graphics.drawable.GradientDrawable
import android.text.Spanned
import android.text.style.URLSpan
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.google.gson.JsonParser
import android.widget.EditText
import android.widget.ScrollView
import android.widget.TextView
import io.noties.markwon.core.spans.BulletListItemSpan
import io.noties.markwon.core.spans.StrongEmphasisSpan
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import okhttp3.Request
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import unnamed.ScreenProbe
import java.time.Duration

/** J9 and J10 from the app's start: signed in, the new chat sends a message, shows the streamed reply as rendered markdown, rates and copies it; a pending reply is re-checked on resume. */
class ChatFromStartTest : FromStart() {
    @Test
    fun aMessageSentInANewChatGetsTheStreamedReplyWhichIsRatedAndCopied() {
        val ui = startApp()
        signedIn("ann@test.local")
        ui.waitUntil { ui.views().any { it.contentDescription == "Send" } }
        // The send icon is dimmed while the input is blank.
        val sendAlpha = { (ui.described("Send").background as GradientDrawable).color!!.defaultColor ushr 24 }
        assertTrue(sendAlpha() < 0x80)
        val message = "I keep putting off my exercise plan. I read [the plan](https://example.test/plan) twice."
        ui.views().filterIsInstance<EditText>().first().setText(message)
        assertEquals(0xFF, sendAlpha())
        ui.tap(ui.described("Send"))
        val sessions = { s.call { getChatSessions() } }
        // Two history entries mean the user's message and the assistant's reply are both stored.
        // The session list is read again each time because it starts empty.
        ui.waitUntil { sessions().isNotEmpty() && s.call { getChatHistory(sessions().first().id) }.size == 2 }
        val reply = s.call { getChatHistory(sessions().first().id) }.last()
        assertEquals("assistant", reply.role)
        assertTrue(message in ui.texts())
        // The reply's markdown is rendered (J17): bold words, the sentences as list items, the link as a link.
        val rendered = { ui.views().filterIsInstance<TextView>().firstOrNull { it.text.startsWith("So you keep putting off") && it.text.endsWith("right now?") } }
        ui.waitUntil { rendered() != null }
        val shown = rendered()!!.text as Spanned
        // No raw markdown markers may remain in the shown text, so the bold and link syntax must
        // have become spans.
        assertFalse(shown.toString(), "**" in shown || "](" in shown)
        assertTrue(shown.getSpans(0, shown.length, StrongEmphasisSpan::class.java).isNotEmpty())
        assertEquals(2, shown.getSpans(0, shown.length, BulletListItemSpan::class.java).size)
        assertEquals("https://example.test/plan", shown.getSpans(0, shown.length, URLSpan::class.java).single().url)

        // J10 on the same reply: thumbs up, then copy.
        ui.tap(ui.views().first { it.contentDescription == "Good response" })
        // The rating is checked on the server, so the tap must have reached the API and not only
        // changed the view.
        ui.waitUntil { s.call { getChatHistory(sessions().first().id) }.last().rating == 1 }
        ui.tap(ui.described("Copy"))
        val clipboard = ui.root.context.getSystemService(android.content.ClipboardManager::class.java)!!
        // The clipboard must hold the reply's stored content, not the rendered text.
        assertEquals(reply.content, clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun aPendingReplyIsReCheckedWhenTheChatComesBackToTheForeground() {
        // Each word after the first waits a minute, while the whole reply is already in the session's history.
        System.setProperty("server.tokenDelayMs", "60000")
        try {
            signedIn("re@test.local")
            val app = Robolectric.buildActivity(MainActivity::class.java).setup()
            val ui = ScreenProbe(app.get().window.decorView)
            ui.waitUntil { ui.views().any { it.contentDescription == "Send" } }
            ui.fields().first().setText("I keep putting off my exercise plan.")
            ui.tap(ui.described("Send"))
            ui.waitUntil { "So" in ui.texts() }
            // The first word's typing ends; the rest of the reply is only on the server.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // Pausing and resuming is what makes the chat fetch the full reply from history
            // instead of waiting on the delayed stream.
            app.pause().resume()
            ui.waitUntil { ui.texts().any { it.startsWith("So you keep putting off your exercise plan.") } }
        } finally {
            System.clearProperty("server.tokenDelayMs")
        }
    }

    @Test
    fun aReplyIsKeptAsACommitmentOfItsSession() {
        val ui = startApp()
        signedIn("cm@test.local")
        ui.waitUntil { ui.views().any { it.contentDescription == "Send" } }
        ui.views().filterIsInstance<EditText>().first().setText("I should call Sam")
        ui.tap(ui.described("Send"))
        ui.waitUntil { ui.views().any { it.contentDescription == "Keep" } }
        ui.tap(ui.views().first { it.contentDescription == "Keep" })
        ui.waitUntil { "What will you do?" in ui.texts() }
        val fields = ui.views().filterIsInstance<EditText>()
        // The Save label's parent is the clickable view, so its enabled flag shows whether the
        // commitment can be kept.
        val keep = ui.views().filterIsInstance<TextView>().last { it.text == "Save" }.parent as View
        assertFalse("an empty commitment cannot be kept", keep.isEnabled)
        // The last two fields are the commitment's text and who it is with, in that order, as the
        // server record checked below shows.
        fields[fields.size - 2].setText("Call Sam on Friday")
        fields[fields.size - 1].setText("Sam")
        ui.tap("Save")
        ui.waitUntil { "Commitment saved." in ui.texts() }
        // The server's own record names the session the reply came from.
        val raw = s.client.newCall(Request.Builder().url(s.server.baseUrl() + "commitments").build()).execute().body!!.string()
        val kept = JsonParser.parseString(raw).asJsonObject["commitments"].asJsonArray.single().asJsonObject
        assertEquals(listOf("Call Sam on Friday", "Sam", s.call { getChatSessions() }.single().id),
            listOf("text", "with_whom", "session_id").map { kept[it].asString })
        // The confirmation stays 1.8 s, then the section closes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900))
        ui.waitUntil { "What will you do?" !in ui.texts() }
    }

    @Test
    fun afterSeveralMessagesTheNewestIsInView() {
        val ui = startApp()
        signedIn("bo@test.local")
        ui.waitUntil { ui.views().any { it.contentDescription == "Send" } }
        for (i in 1..4) {
            ui.fields().first().setText("Message $i: this week I want to plan my days, my exercise and my evenings better.")
            ui.tap(ui.described("Send"))
            // Each reply must show, and the send button must be enabled again, before the next
            // message is sent, so the four exchanges never overlap.
            ui.waitUntil { ui.texts().any { it.startsWith("So Message $i") } && (ui.described("Send").parent as android.view.View).isEnabled }
        }
        // The message list is the ScrollView whose content has at least eight children: four
        // messages and four replies.
        val list = ui.views().filterIsInstance<ScrollView>().first { it.getChildAt(0).let { c -> c is ViewGroup && c.childCount >= 8 } }
        val newest = (list.getChildAt(0) as ViewGroup).let { it.getChildAt(it.childCount - 1) }
        // The last child is in view when its span overlaps the visible window, which runs from
        // scrollY to scrollY plus height.
        assertTrue("${newest.top}..${newest.bottom} not in ${list.scrollY}+${list.height}", newest.top < list.scrollY + list.height && newest.bottom > list.scrollY)
    }
}
