package unnamed;

import ai.synelor.app.R;

import android.view.View;
import android.view.ViewParent;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.savedstate.SavedStateRegistryOwner;

/**
 * Stand-in: androidx's ViewTreeLifecycleOwner / ViewTreeViewModelStoreOwner /
 * ViewTreeSavedStateRegistryOwner lookups: the nearest view, from this one up, whose
 * R.id.view_tree_* tag holds an owner.
 */
public final class ViewTreeLookup {
    private ViewTreeLookup() {
    }

    public static ViewModelStoreOwner viewModelStoreOwnerOf(View view) {
        return (ViewModelStoreOwner) tagUp(view, R.id.view_tree_view_model_store_owner);
    }

    public static LifecycleOwner lifecycleOwnerOf(View view) {
        return (LifecycleOwner) tagUp(view, R.id.view_tree_lifecycle_owner);
    }

    public static SavedStateRegistryOwner savedStateOwnerOf(View view) {
        return (SavedStateRegistryOwner) tagUp(view, R.id.view_tree_saved_state_registry_owner);
    }

    static Object tagUp(View view, int key) {
        View current = view;
        while (current != null) {
            Object owner = current.getTag(key);
            if (owner != null) {
                return owner;
            }
            ViewParent parent = current.getParent();
            current = parent instanceof View ? (View) parent : null;
        }
        return null;
    }
}
