package unnamed;

import android.content.Context;

/**
 * Stand-in: androidx's OnContextAvailableListener lambda of FragmentActivity (kind 1: attach the
 * fragment host once the activity has a context).
 */
public final class ContextReadyCallback {
    public final BaseActivity owner;
    public final byte kind;

    public ContextReadyCallback(BaseActivity owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public void onContextReady(Context context) {
        if (owner.fragmentHost != null) {
            owner.fragmentHost.attachHost();
        }
    }
}
