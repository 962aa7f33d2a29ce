package unnamed;

import kotlin.text.StringsKt;

/** Stand-in: Kotlin's string helpers under a minified name, handed on to kotlin.text.StringsKt. */
public final class hj3 {
    private hj3() {
    }

    /** startsWith(prefix, ignoreCase). */
    public static boolean O(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    /** toIntOrNull(). */
    public static Integer P(String text) {
        return StringsKt.toIntOrNull(text);
    }

    /** replace(old, new). */
    public static String M(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }
}
