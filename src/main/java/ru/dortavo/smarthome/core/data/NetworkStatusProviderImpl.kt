package ru.dortavo.smarthome.core.data

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.flow.stateIn
import ru.dortavo.smarthome.core.network.NetworkStatusProvider
import ru.dortavo.smarthome.features.contract.inject.KeepOnLogout

/**
 * Implementation of [NetworkStatusProvider] that uses Android's ConnectivityManager
 * to track network state. This class monitors WiFi and cellular connections
 * and provides real-time updates through a StateFlow.
 */
class NetworkStatusProviderImpl @Inject constructor(
    private val context: Context,
    @KeepOnLogout scope: CoroutineScope
) : NetworkStatusProvider {

    /**
     * Lazily initialized StateFlow that emits the current network connection status.
     * Uses WhileSubscribed() so observation stops as soon as the last subscriber leaves.
     */
    override val networkConnectionState: StateFlow<Boolean> by lazy {
        // WhileSubscribed() with no timeout stops collection as soon as the last subscriber
        // leaves, which unregisters the callback. The initial value is read once, on first access
        // of this property.
        createRequestFlow().stateIn(
            scope,
            SharingStarted.WhileSubscribed(),
            isConnected()
        )
    }

    /**
     * Looked up on every access rather than cached.
     */
    private val connectManager: ConnectivityManager
        get() = context.getSystemService(ConnectivityManager::class.java)

    /**
     * Checks if the device's active network uses a WiFi or cellular transport.
     *
     * @return true if the active network is WiFi or cellular, false otherwise
     */
    override fun isConnected(): Boolean {
        // No active network, or no capabilities for it, counts as disconnected.
        val network = connectManager.activeNetwork ?: return false
        val caps = connectManager.getNetworkCapabilities(network) ?: return false
        return caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
    }

    /**
     * Checks if the device is currently connected specifically via WiFi.
     *
     * @return true if connected to a WiFi network, false otherwise
     */
    override fun isConnectedByWifi(): Boolean {
        val network = connectManager.activeNetwork ?: return false
        val caps = connectManager.getNetworkCapabilities(network) ?: return false
        return caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
    }

    /**
     * Creates a Flow that emits network connectivity changes.
     * Uses ConnectivityManager.NetworkCallback to receive real-time network status updates.
     *
     * @return Flow of Boolean values where true indicates an active network connection
     */
    private fun createRequestFlow(): Flow<Boolean> {
        // Seeded with the current state so subscribers get a value before any callback arrives.
        // This flow and callback are created once and reused on every resubscription.
        val flow = MutableStateFlow(isConnected())
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onCapabilitiesChanged(
                network: Network,
                networkCapabilities: NetworkCapabilities
            ) {
                // Only the transport is checked here, as isConnected() does for the active network.
                val connected = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                flow.value = connected
            }
            override fun onLost(network: Network) {
                // Called when the default network is lost and no other network replaces it.
                flow.value = false
            }
        }
        return flow
            .onSubscription {
                // Registers on each subscription; paired with the unregister below, which runs
                // when WhileSubscribed cancels collection.
                connectManager.registerDefaultNetworkCallback(callback)
            }
            .onCompletion {
                connectManager.unregisterNetworkCallback(callback)
            }
            .distinctUntilChanged()
    }
}
