/*
 * Holds the state of one WebSocket connection for a SocketClient and a SocketListener. It owns a
 * coroutine scope on the IO dispatcher, a shared outbox from Timing.k wrapped in an OutboxQueue,
 * and a connection state that starts at IDLE and is exposed through ObjectsKt.j as
 * connectionStateFlow. disconnect bumps a counter, closes any current socket with code 1000, drops
 * the reference and resets the state to IDLE.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.flow.StateFlowKt;

public final class SocketSession {
    public final SocketClient client;
    public final SocketListener listener;
    public final CoroutineScope scope;
    public final SharedFlow outbox;
    public final OutboxQueue outboxQueue;
    public final MutableStateFlow connectionState;
    public final StateFlow connectionStateFlow;
    /**
     * Grows by one on every disconnect call, whether or not a socket was open.
     */
    public int disconnectCount;
    public WebSocket socket;
    /** Writes the JSON frames that walk-mode audio is sent in. */
    public final fb1 serializer = new fb1();

    public SocketSession(SocketClient socketClient, SocketListener socketListener) {
        this.client = socketClient;
        this.listener = socketListener;
        this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
        SharedFlow outbox = Timing.k(64, 5, null);
        this.outbox = outbox;
        this.outboxQueue = new OutboxQueue(outbox);
        this.connectionState = StateFlowKt.MutableStateFlow(ConnectionState.IDLE);
        this.connectionStateFlow = ObjectsKt.j(this.connectionState);
    }

    /** The open socket, whose queue audio frames join. */
    public final xw2 getWebSocket() {
        // Returns null when no socket is set or the socket is not an xw2.
        return socket instanceof xw2 ? (xw2) socket : null;
    }

    public final void disconnect() {
        this.disconnectCount++;
        WebSocket webSocket = this.socket;
        if (webSocket != null) {
            webSocket.b(1000, "Client disconnect");
        }
        // The reference is cleared even when no socket was open, so a repeated disconnect only
        // updates the counter and state.
        this.socket = null;
        this.connectionState.setValue(ConnectionState.IDLE);
    }
}
