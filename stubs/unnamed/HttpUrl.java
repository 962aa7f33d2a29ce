package unnamed;

import java.util.List;

/** Stand-in: OkHttp's HttpUrl; hands on to the served okhttp3.HttpUrl. */
public class HttpUrl {
    public final okhttp3.HttpUrl real;
    public final List<String> pathSegments;

    public HttpUrl(okhttp3.HttpUrl real) {
        this.real = real;
        this.pathSegments = real.pathSegments();
    }

    public String path() {
        return real.encodedPath();
    }

    public UrlBuilder newBuilder() {
        UrlBuilder builder = new UrlBuilder();
        builder.parse(null, real.toString());
        return builder;
    }

    @Override
    public String toString() {
        return real.toString();
    }
}
