package unnamed;

/** Stand-in: androidx.work's ConstraintTracker log tag under its minified name. */
public final class fe0 {
    public static final String a = "WM-ConstraintTracker";

    private fe0() {
    }
}
