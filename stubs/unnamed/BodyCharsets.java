package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in: OkHttp's chooseCharset (Internal.kt): the media type's charset, or UTF-8 with
 * "; charset=utf-8" added to a type that names none.
 */
public final class BodyCharsets {
    private BodyCharsets() {
    }

    public static CharsetAndType resolve(ContentType contentType) {
        Charset charset = StandardCharsets.UTF_8;
        ContentType finalType = contentType;
        if (contentType != null) {
            Charset named = contentType.real.charset(null);
            if (named == null) {
                finalType = ContentTypes.parse(contentType + "; charset=utf-8");
            } else {
                charset = named;
            }
        }
        return new CharsetAndType(charset, finalType);
    }
}
