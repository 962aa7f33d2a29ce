/*
 * Queues text until connect opens a socket through the client, then flushes it in order; failure
 * and close flags stop later sends.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.List;
import java.util.Random;

import okhttp3.Protocol;
import okhttp3.WebSocketListener;
import okio.ByteString;

/**
 * Stand-in: OkHttp's RealWebSocket under its minified name. The socket itself is the served
 * OkHttp's (made by connect, through OkHttpClient.newWebSocket); this object keeps the fields the
 * app's files read and write: g the handshake key, h the call, p the frames queued by the app's
 * inlined send, q their size, r close enqueued, u failed; e() sends the queued frames.
 */
public class xw2 implements WebSocket {
    /** RealWebSocket.ONLY_HTTP1. */
    public static final List<Protocol> x = List.of(Protocol.HTTP_1_1);

    public final Object taskRunner;
    public final Request originalRequest;
    public final WebSocketListener listener;
    public final String g;
    public Object h;
    public final ArrayDeque<Object> p = new ArrayDeque<>();
    public long q;
    public boolean r;
    public boolean u;
    private volatile okhttp3.WebSocket real;

    /**
     * pingIntervalMillis, extensions and minimumDeflateSize are ignored here, while OkHttp's
     * RealWebSocket uses them.
     */
    public xw2(Object taskRunner, Request request, WebSocketListener listener, Random random, long pingIntervalMillis,
               Object extensions, Object minimumDeflateSize) {
        this.taskRunner = taskRunner;
        this.originalRequest = request;
        this.listener = listener;
        byte[] nonce = new byte[16];
        random.nextBytes(nonce);
        this.g = ByteString.of(nonce).base64();
    }

    /** Opens the socket on the client (the served OkHttp does the handshake), then sends what was queued. */
    public synchronized void connect(okhttp3.OkHttpClient client) {
        if (u || real != null) {
            return;
        }
        real = client.newWebSocket(originalRequest.real, listener);
        e();
    }

    /** RealWebSocket.failWebSocket(webSocket, e, response): the listener is told, the socket cancelled. */
    public static void c(xw2 webSocket, Exception e, Object response, int mask) {
        synchronized (webSocket) {
            if (webSocket.u) {
                return;
            }
            webSocket.u = true;
        }
        if (webSocket.real != null) {
            webSocket.real.cancel();
        }
        webSocket.listener.onFailure(webSocket, e, response instanceof okhttp3.Response ? (okhttp3.Response) response : null);
    }

    /** runWriter: the queued frames go out on the open socket, in order. */
    public synchronized void e() {
        okhttp3.WebSocket socket = real;
        if (socket == null) {
            return;
        }
        while (!p.isEmpty()) {
            Object frame = p.poll();
            String text = frame instanceof ww2 ? ((ww2) frame).text() : String.valueOf(frame);
            q -= text.getBytes(java.nio.charset.StandardCharsets.UTF_8).length;
            socket.send(text);
        }
        if (q < 0) {
            q = 0;
        }
    }

    @Override
    public synchronized boolean b(int code, String reason) {
        if (u || r) {
            return false;
        }
        r = true;
        return real == null || real.close(code, reason);
    }

    @Override
    public okhttp3.Request request() {
        return originalRequest.real;
    }

    @Override
    public synchronized long queueSize() {
        return real == null ? q : real.queueSize() + q;
    }

    @Override
    public synchronized boolean send(String text) {
        // No 16 MiB queue limit is checked, unlike OkHttp, which closes with 1001 and returns
        // false.
        if (u || r) {
            return false;
        }
        if (real == null) {
            p.add(new ww2(text));
            q += text.getBytes(java.nio.charset.StandardCharsets.UTF_8).length;
            return true;
        }
        return real.send(text);
    }

    @Override
    public synchronized boolean send(ByteString bytes) {
        // Bytes sent before connect are refused, unlike OkHttp, which queues them.
        if (u || r || real == null) {
            return false;
        }
        return real.send(bytes);
    }

    @Override
    public boolean close(int code, String reason) {
        return b(code, reason);
    }

    @Override
    public void cancel() {
        okhttp3.WebSocket socket = real;
        if (socket != null) {
            socket.cancel();
        }
        if (h instanceof HttpCall) {
            ((HttpCall) h).cancel();
        }
    }
}
