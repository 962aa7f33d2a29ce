package unnamed;

/** Stand-in: OkHttp's RealCall as AuthInterceptor runs it synchronously; client is the app's HttpClient. */
public class SyncCall extends HttpCall {
    public final HttpClient client;

    public SyncCall(HttpClient client, Request request, boolean forWebSocket) {
        super(client, request, forWebSocket);
        this.client = client;
    }
}
