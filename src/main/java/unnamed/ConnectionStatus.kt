/*
 * Publishes whether the device is online as a StateFlow. The value is seeded from the active
 * network at construction and then set by the default network callback as networks come and go.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** Whether the device has a network now; follows the default network. */
class ConnectionStatus(context: Context) {
    private val connectivity = context.getSystemService(ConnectivityManager::class.java)
    /**
     * With no ConnectivityManager the value starts false and, since no callback is registered,
     * stays false.
     */
    private val _online = MutableStateFlow(connectivity?.activeNetwork != null)
    val online: StateFlow<Boolean> = _online.asStateFlow()

    init {
        connectivity?.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                _online.value = true
            }

            override fun onLost(network: Network) {
                _online.value = false
            }
        })
    }
}
