/*
 * Static helpers: text trimming, a hash step, and OkHttp's delimiter search.
 */
package unnamed;

/** Stand-in: a merged holder of outlined string helpers. delimiterOffset is OkHttp's (okhttp3.internal.Util). */
public final class Strings {
    private Strings() {
    }

    /** The index of the first character of delimiters in input[startIndex, endIndex), or endIndex when there is none. */
    /** A data class's hashCode step: (hash + Boolean.hashCode(value)) * multiplier. */
    /** CharSequence.trim(). */
    public static CharSequence trimmed(CharSequence text) {
        return kotlin.text.StringsKt.trim(text);
    }

    public static int i(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static int delimiterOffset(int startIndex, int endIndex, String input, String delimiters) {
        for (int i = startIndex; i < endIndex; i++) {
            if (delimiters.indexOf(input.charAt(i)) >= 0) {
                return i;
            }
        }
        return endIndex;
    }
}
