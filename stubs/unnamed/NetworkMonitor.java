package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;

/** Stand-in: androidx.work's NetworkStateTracker24 (the default network's state). */
public class NetworkMonitor extends StateTracker {
    public final ConnectivityManager connectivityManager;
    public boolean blocked;

    public NetworkMonitor(Context context) {
        this.connectivityManager = context.getSystemService(ConnectivityManager.class);
    }

    @Override
    public Object readState() {
        return NetworkStates.capture(connectivityManager, blocked);
    }
}
