package unnamed;

/**
 * Stand-in: OkHttp's RealCall under its minified name; d enqueues. The walk-mode socket's handshake
 * call is enqueued with ov1 (RealWebSocket's connect callback): the served OkHttp then opens the
 * socket itself (OkHttpClient.newWebSocket on the same client), doing the upgrade handshake.
 */
public class nw2 extends HttpCall {
    public nw2(okhttp3.OkHttpClient client, Request request, boolean forWebSocket) {
        super(client, request, forWebSocket);
    }

    public void d(Object callback) {
        if (callback instanceof ov1 && ((ov1) callback).webSocket != null) {
            ((ov1) callback).webSocket.connect(okHttpClient);
            // Returning here leaves this call unqueued, unlike RealCall.enqueue.
            return;
        }
        enqueue((okhttp3.Callback) callback);
    }
}
