package unnamed;

/** Stand-in: OkHttp's MediaType parsing (String.toMediaType) under the name the chat stream call uses. */
public final class MediaTypeParser {
    private MediaTypeParser() {
    }

    public static ContentType parseMimeType(String type) {
        return ContentTypes.parse(type);
    }
}
