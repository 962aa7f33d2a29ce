package unnamed;

/**
 * Stand-in: OkHttp's OkHttpClient under the name DefinitionFactory builds; one concept with ii2
 * (the served client) and SocketClient, so an HttpClient serves wherever either is wanted.
 */
public class HttpClient extends SocketClient {
    public final CallDispatcher dispatcher = new CallDispatcher();

    public HttpClient(ClientBuilder builder) {
        super(builder.toOkHttp());
    }

    public HttpClient() {
        this(new ClientBuilder());
    }
}
