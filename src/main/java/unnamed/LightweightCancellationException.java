/*
 * Cancellation exception without a stack: fillInStackTrace installs an empty trace and returns
 * itself, so creating one records no frames.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class LightweightCancellationException extends CancellationException {
    public LightweightCancellationException(String message) {
        super(message);
    }

    @Override
    public final Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
