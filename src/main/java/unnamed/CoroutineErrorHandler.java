/*
 * A context element built with a di0 key that implements hi0 through a t callback that does
 * nothing.
 */
package unnamed;

public final class CoroutineErrorHandler extends z implements hi0 {
    // Uncaught coroutine exceptions are ignored.
    @Override
    public final void t(ei0 coroutineContext, Throwable th) {}

    public CoroutineErrorHandler(di0 key) {
        super(key);
    }
}
