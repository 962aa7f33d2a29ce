package unnamed;

/** Stand-in: OkHttp's MediaType.get (toMediaType); fails on a malformed type as OkHttp does. */
public final class ContentTypes {
    private ContentTypes() {
    }

    public static ContentType parse(String type) {
        return new ContentType(okhttp3.MediaType.get(type));
    }
}
