/*
 * Awaits a ListenableFuture from a coroutine. A future that is already done is read at once on the
 * calling thread. Any other future is bridged into a CancellableContinuation that resumes when the
 * future's completion callback fires. A failed future surfaces its cause rather than the
 * ExecutionException wrapper, and every throwable leaves through sneakyThrow unwrapped.
 */
package unnamed;

import java.util.concurrent.ExecutionException;

public abstract class WorkerUtils {
    public static final String TAG = j22.h("WorkerWrapper");

    public static final Object await(ListenableFuture listenableFuture, WorkSpec workSpec, el3 continuation) {
        try {
            try {
                boolean done = listenableFuture.isDone();
                int interrupted = 0;
                if (done) {
                    // Wait for the finished result, retrying on interrupts and restoring the flag afterwards
                    while (true) {
                        Object result;
                        try {
                            // get does not wait here, because isDone was already true.
                            result = listenableFuture.get();
                        } catch (InterruptedException e) {
                            interrupted = 1;
                            continue;
                        } catch (Throwable e) {
                            if (interrupted != 0) {
                                Thread.currentThread().interrupt();
                            }
                            throw e;
                        }
                        if (interrupted != 0) {
                            Thread.currentThread().interrupt();
                        }
                        return result;
                    }
                }
            } catch (ExecutionException e) {
                Throwable cause = e.getCause();
                // A null cause makes getClass throw NullPointerException in its place.
                cause.getClass();
                throw cause;
            }
            CancellableContinuation cancellableContinuation = new CancellableContinuation(1, OutlinedThumbIcons.D(continuation));
            cancellableContinuation.w();
            // The CompletionCallback, built with the future and the continuation, is registered to
            // run on DirectExecutor.INSTANCE.
            listenableFuture.a(new CompletionCallback((byte) 12, listenableFuture, cancellableContinuation, false), DirectExecutor.INSTANCE);
            // Registers through y an n5 built from the work spec and the future, alongside the
            // completion callback.
            cancellableContinuation.y(new n5(workSpec, listenableFuture, (byte) 17));
            return cancellableContinuation.t();
        } catch (Throwable thrown) {
            // Checked exceptions, such as an unwrapped cause, leave await unchanged even though
            // await declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
