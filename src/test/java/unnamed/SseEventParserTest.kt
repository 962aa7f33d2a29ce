/*
 * Checks SseEventParser.parseEvent one line at a time. Known prefixes become typed events and
 * quoted lines become tokens with their escapes undone. Anything that does not fit stays a raw
 * token, even an empty line.
 */
package unnamed

import ai.synelor.app.data.model.StreamEvent
import org.junit.Assert.assertEquals
import org.junit.Test

class SseEventParserTest {
    private val parser = SseEventParser(ii2(), fb1())

    @Test
    fun streamLinesBecomeEventsInOrder() {
        // MESSAGE_ID parses without a space after the colon, and the escaped \n in the quoted
        // token becomes a real newline.
        val lines = listOf("SESSION_ID: s-1", "STATUS: thinking", "MESSAGE_ID:42", "\"Hello\"", "\" world\\n\"", "[DONE]")
        assertEquals(
            listOf(
                StreamEvent.SessionId("s-1"),
                StreamEvent.Status("thinking"),
                StreamEvent.MessageId(42),
                StreamEvent.Token("Hello"),
                StreamEvent.Token(" world\n"),
                StreamEvent.Done,
            ),
            lines.map(parser::parseEvent),
        )
    }

    @Test
    fun malformedLinesStayTokens() {
        assertEquals(StreamEvent.Token("MESSAGE_ID:abc"), parser.parseEvent("MESSAGE_ID:abc"))
        // A leading space keeps [DONE] from ending the stream, so it is returned as text.
        assertEquals(StreamEvent.Token(" [DONE]"), parser.parseEvent(" [DONE]"))
        assertEquals(StreamEvent.Token("plain {text"), parser.parseEvent("plain {text"))
        assertEquals(StreamEvent.Token(""), parser.parseEvent(""))
    }
}
