package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** Stand-in: kotlin.collections' joinToString under its minified name (j0, with the default-argument mask). */
public final class l80 {
    private l80() {
    }

    /** joinToString(separator, prefix, postfix, transform); mask bits 1, 2, 4 and 32 take the defaults. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static String j0(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        if ((mask & 1) != 0) {
            separator = ", ";
        }
        if ((mask & 2) != 0) {
            prefix = "";
        }
        if ((mask & 4) != 0) {
            postfix = "";
        }
        if ((mask & 32) != 0) {
            transform = null;
        }
        return CollectionsKt.joinToString(items, separator, prefix, postfix, -1, "...", transform);
    }
}
