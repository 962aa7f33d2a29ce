package unnamed;

import android.content.Context;

import java.util.concurrent.CopyOnWriteArraySet;

/** Stand-in: androidx.activity's ContextAwareHelper: the attached context and who waits for it. */
public final class ContextHelper {
    public final CopyOnWriteArraySet<ContextReadyCallback> listeners = new CopyOnWriteArraySet<>();
    public BaseActivity context;

    /** dispatchOnContextAvailable: keeps the context, then tells every listener. */
    public void dispatchContextAvailable(BaseActivity context) {
        this.context = context;
        for (ContextReadyCallback listener : listeners) {
            listener.onContextReady(context);
        }
    }

    public void clearAvailableContext() {
        this.context = null;
    }

    public void addListener(ContextReadyCallback listener) {
        if (context != null) {
            listener.onContextReady(context);
        }
        listeners.add(listener);
    }
}
