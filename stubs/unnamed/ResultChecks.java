package unnamed;

/** Stand-in: kotlin.ResultKt's failure check on a raw coroutine result; hands on to kotlin.ResultKt. */
public final class ResultChecks {
    private ResultChecks() {
    }

    /** Throws the exception a failed raw result holds; does nothing for a value. */
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
