package unnamed;

/** Stand-in: kotlin.ResultKt.throwOnFailure under the name GuardedResumeContinuation. */
public final class GuardedResumeContinuation {
    private GuardedResumeContinuation() {
    }

    public static void throwOnFailure(Object result) {
        ResultChecks.throwOnFailure(result);
    }
}
