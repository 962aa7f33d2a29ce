package unnamed;

import android.util.Log;

/** Stand-in: androidx.work's Logger (its debug lines go to android.util.Log). */
public final class LogManager {
    private static final LogManager INSTANCE = new LogManager();

    public static LogManager get() {
        return INSTANCE;
    }

    public void debug(String tag, String message) {
        // This always logs, while WorkManager's Logger drops debug lines below its set logging
        // level.
        Log.d(tag, message);
    }
}
