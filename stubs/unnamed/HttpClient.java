package unnamed;

/** Stand-in: OkHttp's OkHttpClient under the name DefinitionFactory builds; one concept with ii2 (the served client). */
public class HttpClient extends ii2 {
    public final CallDispatcher dispatcher = new CallDispatcher();

    public HttpClient(ClientBuilder builder) {
        super(builder.toOkHttp());
    }

    public HttpClient() {
        this(new ClientBuilder());
    }
}
