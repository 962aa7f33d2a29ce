package server

import ai.synelor.app.data.model.BatchDeleteRequest
import ai.synelor.app.data.model.RateRequest
import ai.synelor.app.data.model.SendMessageRequest
import ai.synelor.app.data.model.StreamEvent
import ai.synelor.app.data.model.UpdateSessionRequest
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import unnamed.SseEventParser
import unnamed.fb1
import unnamed.ii2

class ChatApiTest {
    /** Posts a message to the stream endpoint and parses each event's data line as the app does. */
    private fun ServerHarness.stream(message: String, sessionId: String? = null): List<StreamEvent> {
        val parser = SseEventParser(ii2(), fb1())
        val request = Request.Builder().url(server.baseUrl() + "confidante/chat/stream")
            .header("Accept", "text/event-stream")
            .post(Gson().toJson(SendMessageRequest(message, sessionId)).toRequestBody("application/json".toMediaType())).build()
        client.newCall(request).execute().use { response ->
            return response.body!!.string().lines().filter { it.startsWith("data: ") }
                .map { parser.parseEvent(it.removePrefix("data: ")) }
        }
    }

    @Test
    fun aStreamedReplyIsBuiltFromTheMessageAndKeptInHistory() = withServer { s ->
        s.signUp("ann@test.local")
        val events = s.stream("I keep putting off my exercise plan")
        val sessionId = (events.first() as StreamEvent.SessionId).id
        assertTrue(events[1] is StreamEvent.MessageId)
        assertEquals(StreamEvent.Done, events.last())
        val reply = events.filterIsInstance<StreamEvent.Token>().joinToString("") { it.text }
        assertTrue(reply, reply.contains("exercise plan"))
        val history = s.call { getChatHistory(sessionId) }
        assertEquals(listOf("user", "assistant"), history.map { it.role })
        assertEquals(reply, history[1].content)
        s.stream("Another different thing", sessionId)
        assertEquals(4, s.call { getChatHistory(sessionId) }.size)
    }

    @Test
    fun sessionsAreTitledRenamedRatedAndDeleted() = withServer { s ->
        s.signUp("bo@test.local")
        val first = (s.stream("Planning my week ahead").first() as StreamEvent.SessionId).id
        val second = (s.stream("Talking about my sister").first() as StreamEvent.SessionId).id
        assertTrue(s.call { generateSessionTitle(first) }.title!!.contains("week", ignoreCase = true))
        s.call { updateSession(first, UpdateSessionRequest("Weekly plan")) }
        assertEquals("Weekly plan", s.call { getChatSession(first) }.title)
        val answer = s.call { getChatHistory(first) }.last()
        s.call { rateMessage(answer.id!!, RateRequest(1)) }
        assertEquals(1, s.call { getChatHistory(first) }.last().rating)
        s.call { batchDeleteSessions(BatchDeleteRequest(listOf(first))) }
        s.call { deleteSession(second) }
        assertEquals(emptyList<Any>(), s.call { getChatSessions() })
    }
}
