package unnamed;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

/** Stand-in: OkHttp's RealCall; the served client's call does the work. */
public class HttpCall {
    public final okhttp3.OkHttpClient okHttpClient;
    public final Request originalRequest;
    public final boolean forWebSocket;
    public final okhttp3.Call real;
    public final AtomicBoolean executed = new AtomicBoolean(false);
    public final okio.AsyncTimeout timeout = new okio.AsyncTimeout();
    public Object callStackTrace;

    public HttpCall(okhttp3.OkHttpClient client, Request request, boolean forWebSocket) {
        this.okHttpClient = client;
        this.originalRequest = request;
        this.forWebSocket = forWebSocket;
        this.real = client.newCall(request.real);
    }

    /** RealCall.getResponseWithInterceptorChain: runs the request through the client. */
    public Response runChain() {
        try {
            return new Response(real.execute());
        } catch (IOException e) {
            throw Response.sneakyThrow(e);
        }
    }

    public Response execute() {
        // Leaves executed false and the timeout unentered; the served call itself rejects a second
        // execute, the check RealCall makes here.
        return runChain();
    }

    public void enqueue(okhttp3.Callback callback) {
        real.enqueue(callback);
    }

    public void cancel() {
        real.cancel();
    }
}
