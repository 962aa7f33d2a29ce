package server

import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Base64
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

class WalkSocketTest {
    @Test
    fun spokenAudioBecomesATurnWithAnAnswerInTheTranscript() = withServer { s ->
        val token = s.signUp("ann@test.local").accessToken
        val events = LinkedBlockingQueue<String>()
        val request = Request.Builder().url(s.server.wsBaseUrl() + "/api/ws?session_id=walk-1")
            .header("Sec-WebSocket-Protocol", "alchemy-ws, alchemy-bearer.$token").build()
        val socket = s.client.newWebSocket(request, object : WebSocketListener() {
            override fun onMessage(webSocket: WebSocket, text: String) { events.add(text) }
            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) { events.add("failure: $t") }
        })
        // One second of a 440 Hz tone, then one second of silence, as 16 kHz PCM16LE in 50 ms frames.
        val pcm = ByteBuffer.allocate(64_000).order(ByteOrder.LITTLE_ENDIAN)
        for (i in 0 until 32_000) pcm.putShort(if (i < 16_000) (8000 * Math.sin(2 * Math.PI * 440 * i / 16_000)).toInt().toShort() else 0)
        pcm.array().toList().chunked(1600).forEach {
            socket.send("{\"audio\":\"" + Base64.getEncoder().encodeToString(it.toByteArray()) + "\"}")
        }
        val seen = generateSequence { events.poll(10, TimeUnit.SECONDS) }.takeWhile { "turn_complete" !in it }.toList()
        socket.close(1000, null)
        assertTrue(seen.toString(), seen.first().contains("\"session\""))
        assertTrue(seen.toString(), seen.any { "speech_started" in it })
        val user = seen.single { "\"role\":\"user\"" in it }
        assertTrue(user, user.contains("1.0 s of speech"))
        assertEquals(listOf("user", "assistant"), s.call { getChatHistory("walk-1") }.map { it.role })
    }
}
