package unnamed;

/** Stand-in: androidx.work's ConstraintsState.ConstraintsNotMet(stopReason) (7: connectivity lost). */
public final class ErrorResult {
    public final int reason;

    public ErrorResult(int reason) {
        this.reason = reason;
    }
}
