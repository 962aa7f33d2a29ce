package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** Stand-in: the throw helpers R8 outlined (require/check failures, an exhausted when). */
public final class Checks {
    private Checks() {
    }

    /** require(...) failure: message followed by the value. */
    public static void failWith(Object value, String message) {
        throw new IllegalArgumentException(message + value);
    }

    /** check(...)/error(...) failure. */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    /** A when over all constants that matched none. */
    public static void unreachable() {
        throw new NoWhenBranchMatchedException();
    }
}
