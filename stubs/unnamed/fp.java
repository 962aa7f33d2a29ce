package unnamed;

/** Stand-in: kotlin.collections' contentDeepEquals under its minified name (M); on the JVM kotlin's is java.util.Arrays.deepEquals. */
public final class fp {
    private fp() {
    }

    public static boolean M(Object[] first, Object[] second) {
        return java.util.Arrays.deepEquals(first, second);
    }
}
