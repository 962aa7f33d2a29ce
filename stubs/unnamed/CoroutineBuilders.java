package unnamed;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

/**
 * Stand-in: a merged holder of outlined helpers. lifecycleOwnerOf is androidx's
 * ViewTreeLifecycleOwner.get (see ViewTreeLookup).
 */
public final class CoroutineBuilders {
    private CoroutineBuilders() {
    }

    public static LifecycleOwner lifecycleOwnerOf(View view) {
        return ViewTreeLookup.lifecycleOwnerOf(view);
    }
}
