/*
 * Returns an empty SavedState after moving a BaseActivity owner's started fragments to CREATED.
 */
package unnamed;

import androidx.savedstate.SavedState;
import androidx.savedstate.SavedStateRegistry;

/**
 * Stand-in: a merged class of saved-state lambdas. Kind 2 is FragmentActivity's
 * "android:support:lifecycle" provider: fragments are marked stopped and an empty state is saved.
 * Kind 16 is the navigation controller's save/restore pair (the Compose Saver, built by the
 * Compose stand-in from save and restore).
 */
public final class StateSaver implements SavedStateRegistry.SavedStateProvider {
    public final Object owner;
    public final Object save;
    public final Object restore;
    public final byte kind;

    public StateSaver(Object owner, byte kind) {
        this.owner = owner;
        this.save = null;
        this.restore = null;
        this.kind = kind;
    }

    public StateSaver(Object save, Object restore, byte kind) {
        this.owner = null;
        this.save = save;
        this.restore = restore;
        this.kind = kind;
    }

    @Override
    public SavedState saveState() {
        if (owner instanceof BaseActivity && ((BaseActivity) owner).fragmentHost != null) {
            FragmentRegistry manager = ((BaseActivity) owner).fragmentHost.host.manager;
            // Child fragments are not walked, unlike FragmentActivity, which also marks them.
            for (FragmentNode fragment : manager.store.fragments()) {
                if (fragment.lifecycle.state.compareTo(LifecycleState.STARTED) >= 0) {
                    fragment.lifecycle.moveTo(LifecycleState.CREATED);
                }
            }
        }
        return new SavedState();
    }
}
