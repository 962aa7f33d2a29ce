package unnamed;

/**
 * Stand-in: a minified merged class. As OkHttp's Headers.Builder of a wr request builder, a(name,
 * value) adds a header (Headers.Builder.add) to that builder.
 */
public class gc1 {
    public final HeadersBuilder headers;

    public gc1(HeadersBuilder headers) {
        this.headers = headers;
    }

    public gc1 a(String name, String value) {
        headers.add(name, value);
        return this;
    }
}
