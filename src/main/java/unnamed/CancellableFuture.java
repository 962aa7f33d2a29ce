/*
 * A CompletableFuture that also cancels its CancelHandle, but only when cancel is asked to
 * interrupt. In both cases it returns the result of the future's own cancel.
 */
package unnamed;

import java.util.concurrent.CompletableFuture;

public final class CancellableFuture extends CompletableFuture {
    public final CancelHandle source;

    public CancellableFuture(CancelHandle cancelHandle) {
        this.source = cancelHandle;
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        if (mayInterruptIfRunning) {
            this.source.cancel();
        }
        return super.cancel(mayInterruptIfRunning);
    }
}
