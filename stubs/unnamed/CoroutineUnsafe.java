package unnamed;

/** Stand-in: kotlin.ResultKt.throwOnFailure under the name CoroutineUnsafe. */
public final class CoroutineUnsafe {
    private CoroutineUnsafe() {
    }

    public static void throwOnFailure(Object result) {
        ResultChecks.throwOnFailure(result);
    }
}
