package ai.synelor.app

import android.graphics.drawable.GradientDrawable
import android.text.Spanned
import android.text.style.URLSpan
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ScrollView
import android.widget.TextView
import io.noties.markwon.core.spans.BulletListItemSpan
import io.noties.markwon.core.spans.StrongEmphasisSpan
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** J9 and J10 from the app's start: signed in, the new chat sends a message, shows the streamed reply as rendered markdown, rates and copies it. */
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
        ui.waitUntil { sessions().isNotEmpty() && s.call { getChatHistory(sessions().first().id) }.size == 2 }
        val reply = s.call { getChatHistory(sessions().first().id) }.last()
        assertEquals("assistant", reply.role)
        assertTrue(message in ui.texts())
        // The reply's markdown is rendered (J17): bold words, the sentences as list items, the link as a link.
        val rendered = { ui.views().filterIsInstance<TextView>().firstOrNull { it.text.startsWith("So you keep putting off") && it.text.endsWith("right now?") } }
        ui.waitUntil { rendered() != null }
        val shown = rendered()!!.text as Spanned
        assertFalse(shown.toString(), "**" in shown || "](" in shown)
        assertTrue(shown.getSpans(0, shown.length, StrongEmphasisSpan::class.java).isNotEmpty())
        assertEquals(2, shown.getSpans(0, shown.length, BulletListItemSpan::class.java).size)
        assertEquals("https://example.test/plan", shown.getSpans(0, shown.length, URLSpan::class.java).single().url)

        // J10 on the same reply: thumbs up, then copy.
        ui.tap(ui.views().first { it.contentDescription == "Good response" })
        ui.waitUntil { s.call { getChatHistory(sessions().first().id) }.last().rating == 1 }
        ui.tap("Copy")
        val clipboard = ui.root.context.getSystemService(android.content.ClipboardManager::class.java)!!
        assertEquals(reply.content, clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun afterSeveralMessagesTheNewestIsInView() {
        val ui = startApp()
        signedIn("bo@test.local")
        ui.waitUntil { ui.views().any { it.contentDescription == "Send" } }
        for (i in 1..4) {
            ui.fields().first().setText("Message $i: this week I want to plan my days, my exercise and my evenings better.")
            ui.tap(ui.described("Send"))
            ui.waitUntil { ui.texts().any { it.startsWith("So Message $i") } && (ui.described("Send").parent as android.view.View).isEnabled }
        }
        val list = ui.views().filterIsInstance<ScrollView>().first { it.getChildAt(0).let { c -> c is ViewGroup && c.childCount >= 8 } }
        val newest = (list.getChildAt(0) as ViewGroup).let { it.getChildAt(it.childCount - 1) }
        assertTrue("${newest.top}..${newest.bottom} not in ${list.scrollY}+${list.height}", newest.top < list.scrollY + list.height && newest.bottom > list.scrollY)
    }
}
