package unnamed;

import kotlin.Pair;

/** Stand-in: a merged holder of outlined helpers. chooseCharset is OkHttp's (see BodyCharsets). */
public final class CommonUtils {
    private CommonUtils() {
    }

    /** The charset to encode with and the content type to send: (Charset, ContentType). */
    public static Pair<Object, Object> chooseCharset(ContentType contentType) {
        CharsetAndType chosen = BodyCharsets.resolve(contentType);
        return new Pair<>(chosen.charset, chosen.contentType);
    }
}
