/*
 * Lets concurrent callers share one re-sign-in. The leader opens a latch of count one, and the
 * waiters read a volatile result once it is open.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;

/**
 * One re-sign-in in progress. The caller that started it sets the result and opens the latch;
 * the others wait on the latch and read the same result.
 */
public final class InFlight {
    private final CountDownLatch latch = new CountDownLatch(1);
    private volatile AuthResult result = AuthNetworkError.INSTANCE;

    public CountDownLatch latch() {
        return latch;
    }

    /** Until the leader sets one, and for a waiter that timed out, the result is a network error. */
    public AuthResult result() {
        return result;
    }

    /**
     * Must be called before the latch is counted down, or waiters may read the default network
     * error.
     */
    public void setResult(AuthResult result) {
        this.result = result;
    }
}
