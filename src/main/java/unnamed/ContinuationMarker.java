/*
 * Holds two shared instances, COMPLETED (variant 0) and NO_OP (variant 1). Callers may build other
 * variants too, and those act like NO_OP because each method singles out only 0.
 */
package unnamed;

/** Continuation placeholder: variant 0 rejects any use, other variants do nothing. */
public final class ContinuationMarker implements ResumeTarget {
    public static final ContinuationMarker COMPLETED = new ContinuationMarker((byte) 0);
    public static final ContinuationMarker NO_OP = new ContinuationMarker((byte) 1);
    public final byte variant;

    public ContinuationMarker(byte variant) {
        this.variant = variant;
    }

    private final void consume(Object value) {
    }

    @Override
    public final TaskContext getContext() {
        // Variant 1, and any other non-zero byte, falls to default and returns the shared empty
        // context instead of a new one.
        switch (this.variant) {
            case 0:
                throw new IllegalStateException("This continuation is already complete");
            default:
                return EmptyTaskContext.INSTANCE;
        }
    }

    @Override
    public final void resumeWith(Object result) {
        switch (this.variant) {
            case 0:
                throw new IllegalStateException("This continuation is already complete");
            default:
                return;
        }
    }

    @Override
    public final String toString() {
        // Variant 0 gives the completion message in place of Object's class-and-hash text.
        switch (this.variant) {
            case 0:
                return "This continuation is already complete";
            default:
                return super.toString();
        }
    }
}
