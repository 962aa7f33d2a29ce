package unnamed;

/** Stand-in: OkHttp's Headers.Builder; hands on to the served okhttp3.Headers.Builder. */
public class HeadersBuilder {
    public final okhttp3.Headers.Builder real;

    public HeadersBuilder() {
        this(new okhttp3.Headers.Builder());
    }

    public HeadersBuilder(okhttp3.Headers.Builder real) {
        this.real = real;
    }

    public HeadersBuilder add(String name, String value) {
        real.add(name, value);
        return this;
    }

    public HeadersBuilder set(String name, String value) {
        real.set(name, value);
        return this;
    }

    public HeadersBuilder removeAll(String name) {
        real.removeAll(name);
        return this;
    }
}
