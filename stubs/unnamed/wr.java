/*
 * Builder whose r and l forward to url and header, returning itself.
 */
package unnamed;

/**
 * Stand-in: OkHttp's Request.Builder under its minified name; the same concept as RequestBuilder,
 * with the minified members r (url), l (header) and i (the headers builder as gc1).
 */
public class wr extends RequestBuilder {
    public final gc1 i;

    public wr(int defaults) {
        super((byte) defaults);
        this.i = new gc1(headers);
    }

    public wr(Request request) {
        super(request);
        this.i = new gc1(headers);
    }

    public wr r(String url) {
        url(url);
        return this;
    }

    public wr l(String name, String value) {
        header(name, value);
        return this;
    }
}
