package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/** Stand-in: androidx.lifecycle's LifecycleRegistry; hands on to the served one. state follows it. */
public class LifecycleTracker {
    public final LifecycleRegistry registry;
    public LifecycleState state = LifecycleState.INITIALIZED;

    /** LifecycleRegistry(owner, enforceMainThread). */
    public LifecycleTracker(LifecycleOwner owner, boolean enforceMainThread) {
        this.registry = enforceMainThread ? new LifecycleRegistry(owner) : LifecycleRegistry.createUnsafe(owner);
    }

    public void handleEvent(LifecycleEvent event) {
        registry.handleLifecycleEvent(event.real);
        state = LifecycleState.of(registry.getCurrentState());
    }

    public void handleEvent(Lifecycle.Event event) {
        registry.handleLifecycleEvent(event);
        state = LifecycleState.of(registry.getCurrentState());
    }

    /** setCurrentState. */
    public void moveTo(LifecycleState target) {
        registry.setCurrentState(target.real);
        state = LifecycleState.of(registry.getCurrentState());
    }
}
