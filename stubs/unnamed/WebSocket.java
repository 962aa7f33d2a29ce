package unnamed;

/** Stand-in: OkHttp's WebSocket as SocketSession keeps it; b is close (code, reason). */
public interface WebSocket extends okhttp3.WebSocket {
    boolean b(int code, String reason);
}
