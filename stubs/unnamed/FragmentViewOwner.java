package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/** Stand-in: androidx.fragment's FragmentViewLifecycleOwner (a fragment view's lifecycle, made on first use). */
public class FragmentViewOwner implements LifecycleOwner {
    public LifecycleTracker lifecycle;

    public void ensureInitialized() {
        if (lifecycle == null) {
            // Only a lifecycle is made, while the real owner also creates its saved-state registry
            // here.
            lifecycle = new LifecycleTracker(this, false);
        }
    }

    @Override
    public Lifecycle getLifecycle() {
        ensureInitialized();
        return lifecycle.registry;
    }
}
