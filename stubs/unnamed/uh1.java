package unnamed;

/** Stand-in: kotlin.ResultKt under its minified name (R = throwOnFailure); hands on to kotlin.ResultKt. */
public final class uh1 {
    private uh1() {
    }

    /** throwOnFailure(result). */
    public static void R(Object result) {
        ResultChecks.throwOnFailure(result);
    }
}
