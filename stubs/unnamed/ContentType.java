package unnamed;

/** Stand-in: OkHttp's MediaType; hands on to the served okhttp3.MediaType. */
public class ContentType {
    /** MediaType's type/subtype pattern. */
    public static final ChatCompanion TYPE_PATTERN = new ChatCompanion("([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)/([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)");

    public final okhttp3.MediaType real;

    public ContentType(okhttp3.MediaType real) {
        this.real = real;
    }

    @Override
    public String toString() {
        return real.toString();
    }
}
