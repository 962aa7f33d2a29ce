package unnamed;

import java.util.Objects;

/**
 * Stand-in: kotlin's Intrinsics under its minified name (h is areEqual, Y sanitizeStackTrace), and the static slots R8 merged into
 * the same class for composable lambdas built once and kept (the admin dashboard's button labels y, A, B).
 */
public final class ul1 {
    public static kb0 y;
    public static kb0 A;
    public static kb0 B;

    private ul1() {
    }

    /** Icons.Filled.Close. */
    public static androidx.compose.ui.graphics.vector.ImageVector E() {
        return new androidx.compose.ui.graphics.vector.ImageVector("Filled.Close");
    }

    /** sanitizeStackTrace(throwable, className): the throwable as it is. */
    public static Throwable Y(Throwable throwable, String className) {
        // Here the stack trace stays untouched; kotlin's Intrinsics cuts the frames through the
        // last one of the named class.
        return throwable;
    }

    /** Animatable(initialValue) of a float (MergedComposeLambda kind 7). */
    public static wi b(float initial) {
        return new wi(initial);
    }

    public static boolean h(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
