package unnamed;

import android.view.View;

import androidx.savedstate.SavedStateRegistryOwner;

/**
 * Stand-in: a merged holder of outlined helpers. savedStateOwnerOf is androidx's
 * ViewTreeSavedStateRegistryOwner.get (see ViewTreeLookup).
 */
public final class LazyUtilsKt {
    private LazyUtilsKt() {
    }

    public static SavedStateRegistryOwner savedStateOwnerOf(View view) {
        return ViewTreeLookup.savedStateOwnerOf(view);
    }
}
