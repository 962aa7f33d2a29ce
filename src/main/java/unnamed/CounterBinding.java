/*
 * Links an observer to a shared Counter and moves that counter by one whenever the binding's
 * active flag changes. Activating also attaches the binding to the counter. Subclasses may
 * override three hooks, whose defaults do nothing, report an event as unhandled and allow
 * retention.
 */
package unnamed;

public abstract class CounterBinding {
    public final Counter counter;
    public int pendingChange;
    public boolean active;
    public final Observer observer;

    public CounterBinding(Counter counter, Observer observer) {
        this.counter = counter;
        this.pendingChange = -1;
        this.observer = observer;
    }

    public final void setActive(boolean value) {
        // Setting the current value again is a no-op, so the counter moves only on real
        // transitions.
        if (value != this.active) {
            this.active = value;
            int delta = value ? 1 : -1;
            Counter counter = this.counter;
            int previous = counter.value;
            counter.value = delta + previous;
            // The updating flag keeps nested calls from starting a second settle loop. Example:
            // value 2, activate, so value becomes 3; the first read sees 3 against 2, the second
            // sees 3 against 3 and the loop stops.
            if (!counter.updating) {
                counter.updating = true;
                // Re-read the counter until it no longer changes.
                while (true) {
                    int current;
                    try {
                        current = counter.value;
                    } catch (Throwable th) {
                        // Clears the flag before rethrowing, so later calls can run the loop
                        // again.
                        counter.updating = false;
                        throw th;
                    }
                    if (previous == current) {
                        counter.updating = false;
                        break;
                    }
                    previous = current;
                }
            }
            // Attaching happens only on activation; deactivating only lowers the count here.
            if (this.active) {
                counter.attach(this);
            }
        }
    }

    public void onRelease() {
    }

    public boolean handleEvent(Event event) {
        return false;
    }

    public boolean canRetain() {
        return true;
    }
}
