package unnamed;

/** Stand-in: OkHttp's MediaType; hands on to the served okhttp3.MediaType. */
public class ContentType {
    public final okhttp3.MediaType real;

    public ContentType(okhttp3.MediaType real) {
        this.real = real;
    }

    @Override
    public String toString() {
        return real.toString();
    }
}
