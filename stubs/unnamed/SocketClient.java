package unnamed;

import okhttp3.OkHttpClient;

/** Stand-in: OkHttpClient under the name SocketSession keeps it (the walk-mode socket's client); one concept with ii2. */
public class SocketClient extends ii2 {
    public SocketClient() {
        super();
    }

    public SocketClient(OkHttpClient.Builder builder) {
        super(builder);
    }
}
