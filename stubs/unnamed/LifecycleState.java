package unnamed;

import androidx.lifecycle.Lifecycle;

/** Stand-in: androidx.lifecycle's Lifecycle.State, in the same order; each constant hands on to the served one. */
public enum LifecycleState {
    DESTROYED(Lifecycle.State.DESTROYED),
    INITIALIZED(Lifecycle.State.INITIALIZED),
    CREATED(Lifecycle.State.CREATED),
    STARTED(Lifecycle.State.STARTED),
    RESUMED(Lifecycle.State.RESUMED);

    public final Lifecycle.State real;

    LifecycleState(Lifecycle.State real) {
        this.real = real;
    }

    public static LifecycleState of(Lifecycle.State state) {
        return values()[state.ordinal()];
    }
}
