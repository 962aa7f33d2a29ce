package unnamed;

/** Stand-in: OkHttp's Request; hands on to the served okhttp3.Request. */
public class Request {
    public final okhttp3.Request real;
    public final HttpUrl url;
    public final String method;
    public final Headers headers;

    public Request(RequestBuilder builder) {
        this(new okhttp3.Request.Builder()
                .url(builder.url.real)
                .headers(builder.headers.real.build())
                .method(builder.method, builder.body)
                .build());
    }

    public Request(okhttp3.Request real) {
        this.real = real;
        this.url = new HttpUrl(real.url());
        this.method = real.method();
        this.headers = new Headers(real.headers());
    }

    public RequestBuilder newBuilder() {
        return new RequestBuilder(this);
    }

    @Override
    public String toString() {
        return real.toString();
    }
}
