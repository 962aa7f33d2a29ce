package unnamed;

/** Stand-in: a minified merged class. Kind 13 is RealWebSocket.connect's handshake callback (see nw2.d). */
public class ov1 {
    public final xw2 webSocket;
    public final Request request;
    public final int kind;

    /** A text field's input session (MergedComposeLambda kind 2): nothing is kept. */
    public ov1(Object session) {
        this(null, null, 0);
    }

    public ov1(xw2 webSocket, Request request, int kind) {
        this.webSocket = webSocket;
        this.request = request;
        this.kind = kind;
    }
}
