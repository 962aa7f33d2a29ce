package unnamed;

/** Stand-in: OkHttp's Headers; hands on to the served okhttp3.Headers. */
public class Headers {
    public final okhttp3.Headers real;

    /** Headers(namesAndValues): alternating names and values. */
    public Headers(String[] namesAndValues) {
        this(okhttp3.Headers.of(namesAndValues));
    }

    public Headers(okhttp3.Headers real) {
        this.real = real;
    }

    public String get(String name) {
        return real.get(name);
    }

    public String a(String name) {
        return get(name);
    }
}
