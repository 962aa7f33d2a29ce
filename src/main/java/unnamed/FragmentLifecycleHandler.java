/*
 * Runs one of two host lifecycle steps, chosen by the phase byte given at construction. Phase 0
 * attaches the saved-state controller, enables saved-state handles and restores the registry from
 * the saved bundle. Any other phase publishes the host activity as the available context and
 * notifies every listener.
 */
package unnamed;

import ai.synelor.app.MainActivity;

import android.os.Bundle;

import java.util.concurrent.CopyOnWriteArraySet;

public final class FragmentLifecycleHandler {
    public final byte phase;
    public final FragmentHost fragment;

    public FragmentLifecycleHandler(FragmentHost fragment, byte phase) {
        this.phase = phase;
        this.fragment = fragment;
    }

    public final void dispatchPhase() {
        switch (phase) {
            case 0:
                {
                    FragmentHost fragmentHost = fragment;
                    fragmentHost.savedStateController.performAttach();
                    SavedStateHandles.enable(fragmentHost);
                    Bundle savedState = fragmentHost.savedState;
                    // With no saved state, or no "registryState" entry, restore receives null.
                    Bundle registryState = savedState != null ? savedState.getBundle("registryState") : null;
                    fragmentHost.savedStateController.performRestore(registryState);
                    return;
                }
            default:
                {
                    FragmentHost fragmentHost = fragment;
                    ListenerHolder listenerHolder = fragmentHost.contextHelper;
                    // The context is stored before any listener is called, and the cast throws
                    // unless the host activity is a MainActivity.
                    MainActivity activity = (MainActivity) (listenerHolder.context = fragmentHost.hostCallback.activity);
                    // Iterating a CopyOnWriteArraySet walks a snapshot, so listeners may add or
                    // remove listeners during dispatch.
                    for (Listener listener : (CopyOnWriteArraySet<Listener>) listenerHolder.listeners) {
                        listener.onContextAvailable(activity);
                    }
                    return;
                }
        }
    }
}
