/*
 * Passes an OkHttp web socket's events into the session's state and outbox, and ignores events
 * from attempts the session has moved past.
 */
package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * One connection attempt's socket callbacks (WsConnectContinuation makes one per attempt): only the attempt the
 * session is still on ([generation] equal to its disconnect count) updates it. Open marks the session connected,
 * each text message goes to the session's outbox, and a close or failure clears the socket and goes back to idle.
 */
open class SocketListener(private val session: SocketSession, private val generation: Int) : WebSocketListener() {
    /**
     * Checked on every callback: once the session's disconnect count differs from generation (for
     * example, listener 2 against count 3), every event of this listener is dropped.
     */
    private fun current() = generation == session.disconnectCount

    override fun onOpen(webSocket: WebSocket, response: Response) {
        if (current()) session.connectionState.value = ConnectionState.CONNECTED
    }

    @Suppress("UNCHECKED_CAST")
    override fun onMessage(webSocket: WebSocket, text: String) {
        // Uses tryEmit because OkHttp calls this outside a coroutine, whereas emit below suspends.
        if (current()) (session.outbox as MutableSharedFlow<Any?>).tryEmit(text)
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) = ended()

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = ended()

    /** An event of the walk socket (SuspendTaskContinuation's connection failure and bytes) to the session's outbox. */
    suspend fun emit(event: Any) = (session.outbox as MutableSharedFlow<Any?>).emit(event)

    /**
     * Close and failure end the same way, and a stale listener's end leaves the newer connection's
     * socket and state alone.
     */
    private fun ended() {
        if (!current()) return
        session.socket = null
        session.connectionState.value = ConnectionState.IDLE
    }
}
