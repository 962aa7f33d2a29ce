package unnamed;

/** Stand-in: OkHttp's Request under its minified name; the same concept as Request (c_2 headers, a() newBuilder). */
public class hz2 extends Request {
    public final Headers c_2;

    public hz2(RequestBuilder builder) {
        super(builder);
        this.c_2 = headers;
    }

    public wr a() {
        return new wr(this);
    }
}
