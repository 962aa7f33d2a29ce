/*
 * Holds a lock object, a running flag and a list of pending items; the constructor requires a
 * non-null executor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public final class TaskQueue {
    public boolean running;
    public final Object lock;
    public final ArrayList pending = new ArrayList();

    public TaskQueue(Executor executor, TaskListener listener) {
        executor.getClass();
        this.lock = new Object();
    }
}
