package unnamed;

/** Stand-in: androidx.work's Logger.get() under its minified name (see LogManager). */
public final class j22 {
    private j22() {
    }

    public static LogManager g() {
        return LogManager.get();
    }
}
