package unnamed;

/** Stand-in: androidx.work's ConstraintsState.ConstraintsMet (a network constraint is met). */
public final class NetworkEvents {
    public static final NetworkEvents AVAILABLE = new NetworkEvents();

    private NetworkEvents() {
    }
}
