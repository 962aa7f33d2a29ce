/*
 * Event-listener factory plus two throwing helpers.
 */
package unnamed;

/**
 * Stand-in: a minified merged class. Its kind 19 instance is OkHttp's EventListener.NONE factory
 * (the socket's handshake client reports no events); g is the outlined require(...) failure, c an outlined throw.
 */
public class xk2 implements okhttp3.EventListener.Factory {
    public final int kind;

    public xk2(int kind) {
        this.kind = kind;
    }

    @Override
    public okhttp3.EventListener create(okhttp3.Call call) {
        return okhttp3.EventListener.NONE;
    }

    /** The outlined throw that SyncPsychometricsCoroutine's kind 3 reaches when the context has a motion-duration scale. */
    public static void c() {
        throw new IllegalStateException();
    }

    /** require(...) failure: message followed by the value. */
    public static void g(Object value, String message) {
        throw new IllegalArgumentException(message + value);
    }
}
