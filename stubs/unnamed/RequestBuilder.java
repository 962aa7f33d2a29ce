package unnamed;

/**
 * Stand-in: OkHttp's Request.Builder, its fields open as the app's files use them (url, method,
 * headers, body); Request(builder) builds the served okhttp3.Request from them.
 */
public class RequestBuilder {
    public HttpUrl url;
    public String method = "GET";
    public HeadersBuilder headers;
    public okhttp3.RequestBody body;

    /** Request.Builder(): the byte is the R8 default-arguments mask of the constructor. */
    public RequestBuilder(byte defaults) {
        this.headers = new HeadersBuilder();
    }

    public RequestBuilder(Request request) {
        this.url = request.url;
        this.method = request.method;
        this.headers = new HeadersBuilder(request.real.headers().newBuilder());
        this.body = request.real.body();
    }

    /** Request.Builder.url(String): a ws: or wss: URL is taken as http: or https:, as OkHttp does. */
    public RequestBuilder url(String url) {
        String httpUrl = url;
        if (url.regionMatches(true, 0, "ws:", 0, 3)) {
            httpUrl = "http:" + url.substring(3);
        } else if (url.regionMatches(true, 0, "wss:", 0, 4)) {
            httpUrl = "https:" + url.substring(4);
        }
        this.url = new HttpUrl(okhttp3.HttpUrl.get(httpUrl));
        return this;
    }

    public RequestBuilder header(String name, String value) {
        headers.set(name, value);
        return this;
    }

    public RequestBuilder addHeader(String name, String value) {
        headers.add(name, value);
        return this;
    }

    public RequestBuilder method(String method, okhttp3.RequestBody body) {
        // Unlike OkHttp, which rejects a bad method and body pair here, this stub stores them; the
        // check comes only when build passes them on.
        this.method = method;
        this.body = body;
        return this;
    }

    public Request build() {
        // Without a url this fails with a NullPointerException in Request's constructor, where
        // OkHttp's build throws IllegalStateException.
        return new Request(this);
    }
}
