package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

/** Stand-in: androidx.work's NetworkStateTracker helpers (getActiveNetworkState). */
public final class NetworkStates {
    public static final String TAG = "WM-NetworkStateTracker";

    private NetworkStates() {
    }

    /** The active network's state as WorkManager reads it. */
    public static NetworkState capture(ConnectivityManager connectivityManager, boolean blocked) {
        Network network = connectivityManager.getActiveNetwork();
        NetworkCapabilities capabilities = network == null ? null : connectivityManager.getNetworkCapabilities(network);
        boolean connected = capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        boolean validated = capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        boolean metered = connectivityManager.isActiveNetworkMetered();
        boolean notRoaming = capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING);
        return new NetworkState(connected, validated, metered, notRoaming, blocked);
    }
}
