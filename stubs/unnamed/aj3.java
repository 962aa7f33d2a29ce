package unnamed;

import kotlin.text.StringsKt;

/** Stand-in: Kotlin's char-sequence helpers under a minified name, handed on to kotlin.text.StringsKt. */
public final class aj3 {
    private aj3() {
    }

    /** removePrefix(prefix). */
    public static CharSequence d0(CharSequence text, CharSequence prefix) {
        return StringsKt.removePrefix(text, prefix);
    }

    /** isBlank(). */
    public static boolean Y(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** trim(). */
    public static CharSequence p0(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** contains(other, ignoreCase). */
    public static boolean R(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }
}
