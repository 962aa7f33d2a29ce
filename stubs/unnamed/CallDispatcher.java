package unnamed;

import java.util.ArrayDeque;

/** Stand-in: OkHttp's Dispatcher bookkeeping of running synchronous calls (the served client runs the calls). */
public final class CallDispatcher {
    public final ArrayDeque<Object> runningSyncCalls = new ArrayDeque<>();

    /** Dispatcher.finished(dispatcher, asyncCall, syncCall, ...): the finished call leaves the running list. */
    public static void finished(CallDispatcher dispatcher, Object asyncCall, Object call, Object unused, int mask) {
        synchronized (dispatcher) {
            // A call that is not in the list is ignored here, while OkHttp's Dispatcher throws
            // AssertionError.
            dispatcher.runningSyncCalls.remove(call);
        }
    }
}
