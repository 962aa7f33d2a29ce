package unnamed;

import java.io.Closeable;

/** Stand-in: kotlin.io's closeFinally (the end of Closeable.use) under the name Markers; hands on to kotlin.io.CloseableKt. */
public final class Markers {
    private Markers() {
    }

    /** Closes the resource; an exception from close is added to cause when there is one. */
    public static void closeFinally(Closeable resource, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(resource, cause);
    }
}
