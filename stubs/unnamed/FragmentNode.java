package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/** Stand-in: androidx.fragment's Fragment as the host walks it: its host, child manager, lifecycle and view lifecycle. */
public class FragmentNode implements LifecycleOwner {
    public ActivityHost host;
    public FragmentViewOwner viewOwner;
    public final LifecycleTracker lifecycle = new LifecycleTracker(this, false);
    private final FragmentRegistry children;

    public FragmentNode(ActivityHost host) {
        this.host = host;
        this.children = new FragmentRegistry(host);
    }

    public FragmentRegistry childManager() {
        return children;
    }

    /** The fragment's lifecycle follows the manager's state (4 CREATED/STOPPED, 5 STARTED, 7 RESUMED). */
    public void moveToState(int state) {
        LifecycleState target = state < 0 ? LifecycleState.DESTROYED
                : state >= 7 ? LifecycleState.RESUMED
                : state >= 5 ? LifecycleState.STARTED
                : state >= 1 ? LifecycleState.CREATED : LifecycleState.INITIALIZED;
        if (target != LifecycleState.INITIALIZED) {
            lifecycle.moveTo(target);
        }
        children.moveToState(state);
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle.registry;
    }
}
