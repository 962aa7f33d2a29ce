/*
 * One ConnectivityManager callback class serves three owners, chosen by the kind byte. Kind 0
 * forwards capability changes and losses to an EventSink. Kind 1 starts a JournalSyncer sync when
 * a network becomes available. Kind 2 keeps a NetworkMonitor's NetworkState current. Any event a
 * kind does not handle goes to the base NetworkCallback, and target is cast to the owner type that
 * matches kind, so the two must be paired at construction.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public final class NetworkCallbackAdapter extends ConnectivityManager.NetworkCallback {
    public static final int DEFAULT_KIND;
    public final byte kind;
    public final Object target;

    static {
        DEFAULT_KIND = 0;
    }

    /**
     * Always kind 0, so the sink receives only capability and loss events.
     */
    public NetworkCallbackAdapter(EventSink sink) {
        super();
        this.kind = 0;
        this.target = sink;
    }

    @Override
    public final void onAvailable(Network network) {
        switch (this.kind) {
            case 1:
                network.getClass();
                ((JournalSyncer) this.target).launchSync();
                break;
            default:
                super.onAvailable(network);
                break;
        }
    }

    @Override
    public final void onBlockedStatusChanged(Network network, boolean blocked) {
        switch (this.kind) {
            case 2:
                network.getClass();
                // Only the active network's block status is acted on; changes on other networks
                // are ignored.
                if (network.equals(((NetworkMonitor) this.target).connectivityManager.getActiveNetwork())) {
                    LogManager logManager = LogManager.get();
                    logManager.getClass();
                    StateTracker tracker = (NetworkMonitor) this.target;
                    // The current state is read before the lock is taken, so its other four fields
                    // are copied from what the monitor held at that moment.
                    Object state = tracker.currentState;
                    if (state == null) {
                        state = tracker.readState();
                    }
                    NetworkState networkState = (NetworkState) state;
                    NetworkMonitor networkMonitor = (NetworkMonitor) this.target;
                    synchronized (networkMonitor.lock) {
                        // A repeat of the current blocked value returns early, so duplicate
                        // callbacks publish nothing.
                        if (networkMonitor.blocked == blocked) {
                            return;
                        }
                        networkMonitor.blocked = blocked;
                    }
                    StateTracker stateTracker = (NetworkMonitor) this.target;
                    // Only blocked changes. For example, a state (true, true, false, true, false)
                    // with blocked true is republished as (true, true, false, true, true).
                    stateTracker.setState(new NetworkState(networkState.connected, networkState.validated, networkState.metered, networkState.notRoaming, blocked));
                }
                return;
            default:
                super.onBlockedStatusChanged(network, blocked);
                return;
        }
    }

    @Override
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        switch (this.kind) {
            case 0: {
                network.getClass();
                networkCapabilities.getClass();
                LogManager logManager = LogManager.get();
                logManager.getClass();
                ((EventSink) this.target).offer(NetworkEvents.AVAILABLE);
                return;
            }
            case 2: {
                network.getClass();
                networkCapabilities.getClass();
                LogManager logManager = LogManager.get();
                logManager.getClass();
                NetworkMonitor networkMonitor = (NetworkMonitor) this.target;
                // The whole state is recaptured from ConnectivityManager, and the monitor's last
                // blocked flag is passed in.
                networkMonitor.setState(NetworkStates.capture(networkMonitor.connectivityManager, networkMonitor.blocked));
                return;
            }
            default:
                super.onCapabilitiesChanged(network, networkCapabilities);
                return;
        }
    }

    @Override
    public final void onLost(Network network) {
        byte kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0: {
                network.getClass();
                LogManager logManager = LogManager.get();
                logManager.getClass();
                ((EventSink) obj).offer(new ErrorResult(7));
                return;
            }
            case 2: {
                network.getClass();
                LogManager logManager = LogManager.get();
                logManager.getClass();
                ((NetworkMonitor) obj).setState(new NetworkState(false, false, false, false, false));
                return;
            }
            default:
                super.onLost(network);
                return;
        }
    }

    public NetworkCallbackAdapter(Object target, byte kind) {
        super();
        this.kind = kind;
        this.target = target;
    }
}
