/*
 * Listeners hear a change on the calling thread; WorkManager's tracker posts it to its main-thread
 * executor.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function1;

/** Stand-in: androidx.work's ConstraintTracker: the tracked state and who listens to it. */
public abstract class StateTracker {
    public final Object lock = new Object();
    public final CopyOnWriteArrayList<Function1<Object, ?>> listeners = new CopyOnWriteArrayList<>();
    public Object currentState;

    /** The state read fresh from the platform. */
    public abstract Object readState();

    /** A changed state is kept and every listener gets it. */
    public void setState(Object newState) {
        synchronized (lock) {
            if (currentState != null && currentState.equals(newState)) {
                return;
            }
            currentState = newState;
        }
        for (Function1<Object, ?> listener : listeners) {
            listener.invoke(newState);
        }
    }
}
