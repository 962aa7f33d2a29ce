package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Stand-in: kotlin.text.Charsets under the name AuthInterceptor reads. */
public final class CharsetDefaults {
    public static final Charset UTF_8 = StandardCharsets.UTF_8;

    private CharsetDefaults() {
    }
}
