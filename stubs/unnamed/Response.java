package unnamed;

/** Stand-in: OkHttp's Response; hands on to the served okhttp3.Response. */
public class Response implements java.io.Closeable {
    public final okhttp3.Response real;
    public final Request request;
    public final int code;
    public final String message;
    public final boolean isSuccessful;
    public final Headers headers;
    public final ResponseBody body;

    public Response(okhttp3.Response real) {
        this.real = real;
        this.request = new Request(real.request());
        this.code = real.code();
        this.message = real.message();
        this.isSuccessful = real.isSuccessful();
        this.headers = new Headers(real.headers());
        this.body = real.body() == null ? null : new ResponseBody(real.body());
    }

    /**
     * Response(request, protocol, message, code, handshake, headers, body, ...): the arguments
     * after the body (linked responses, timestamps, exchange, trailers) are those of a response made
     * on the spot; the timestamps are kept.
     */
    public Response(Request request, okhttp3.Protocol protocol, String message, int code, Object handshake,
                    Headers headers, ResponseBody body, Object networkResponse, Object cacheResponse,
                    Object priorResponse, Object socket, long sentRequestAtMillis, long receivedResponseAtMillis,
                    Object exchange, Object trailers) {
        // The linked responses, socket, exchange and trailers passed in are ignored, and a
        // handshake of any other type becomes null.
        this(new okhttp3.Response.Builder()
                .request(request.real)
                .protocol(protocol)
                .message(message)
                .code(code)
                .handshake(handshake instanceof okhttp3.Handshake ? (okhttp3.Handshake) handshake : null)
                .headers(headers.real)
                .body(body == null ? null : body.real)
                .sentRequestAtMillis(sentRequestAtMillis)
                .receivedResponseAtMillis(receivedResponseAtMillis)
                .build());
    }

    @Override
    public void close() {
        real.close();
    }

    @Override
    public String toString() {
        return real.toString();
    }

    @SuppressWarnings("unchecked")
    static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
