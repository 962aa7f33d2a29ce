package unnamed;

import java.util.concurrent.TimeUnit;

/** Stand-in: OkHttp's checkDuration: a timeout in whole milliseconds as the client builder keeps it. */
public final class DurationUnits {
    private DurationUnits() {
    }

    public static int seconds(long seconds) {
        long millis = TimeUnit.SECONDS.toMillis(seconds);
        // A negative count also fails here as "too large"; OkHttp's checkDuration reports it as "<
        // 0".
        if (millis < 0 || millis > Integer.MAX_VALUE) {
            throw new IllegalArgumentException("timeout too large");
        }
        return (int) millis;
    }
}
