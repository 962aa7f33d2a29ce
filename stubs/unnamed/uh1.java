package unnamed;

/** Stand-in: kotlin.ResultKt under its minified name (R = throwOnFailure); hands on to kotlin.ResultKt. */
public final class uh1 {
    /** The cached "more" (Filled.MoreVert) icon vector, built on first use by the screen that shows it. */
    public static androidx.compose.ui.graphics.vector.ImageVector b;

    private uh1() {
    }

    /** throwOnFailure(result). */
    public static void R(Object result) {
        ResultChecks.throwOnFailure(result);
    }
}
