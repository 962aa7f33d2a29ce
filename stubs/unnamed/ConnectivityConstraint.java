package unnamed;

/** Stand-in: androidx.work's network connectivity constraint controller (its log tag). */
public final class ConnectivityConstraint {
    public static final String TAG = "WM-NetworkRequestConstraintController";

    private ConnectivityConstraint() {
    }
}
