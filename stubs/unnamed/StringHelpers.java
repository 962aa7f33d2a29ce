package unnamed;

/** Stand-in: kotlin.text's startsWith under the name StringHelpers; the same as hj3.O. */
public final class StringHelpers {
    private StringHelpers() {
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return hj3.O(text, prefix, ignoreCase);
    }
}
