/*
 * Passes split, matching case, and trim on to kotlin.text.
 */
package unnamed;

import java.util.List;

/** Stand-in: Kotlin's string helpers as the decompiled files call them, handed on to kotlin.text.StringsKt. */
public final class StringsKt {
    private StringsKt() {
    }

    public static List<String> split(CharSequence text, String[] delimiters, int limit) {
        return kotlin.text.StringsKt.split(text, delimiters, false, limit);
    }

    public static CharSequence trim(CharSequence text) {
        return kotlin.text.StringsKt.trim(text);
    }
}
