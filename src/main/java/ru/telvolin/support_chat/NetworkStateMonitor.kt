/*
 * Tracks the device's default network and publishes its transport type and online status through
 * two state flows. The constructor registers a default-network callback, built with a main-looper
 * Handler and a Runnable that reruns updateNetworkState. It then calls updateNetworkState once, so
 * both flows hold real values before any network change arrives.
 */
package ru.telvolin.support_chat

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class NetworkStateMonitor(
    context: Context
) {
    /**
     * The non-null assertion makes construction throw if the connectivity service cannot be
     * obtained.
     */
    private val connectivityManager: ConnectivityManager =
        ContextCompat.getSystemService(context, ConnectivityManager::class.java)!!

    val networkType: MutableStateFlow<NetworkStatus> = MutableStateFlow(NetworkStatus.INITIAL)
    val isOnline: MutableStateFlow<Boolean> = MutableStateFlow(false)

    init {
        connectivityManager.registerDefaultNetworkCallback(
            NetworkChangeCallback(
                Handler(Looper.getMainLooper()),
                Runnable { updateNetworkState() }
            )
        )

        updateNetworkState()
    }

    /**
     * Метод обновления состояния сетевого взаимодействия
     */
    fun updateNetworkState() {
        connectivityManager.apply {
            val network = activeNetwork
            // An active network whose capabilities come back null is treated the same as having no
            // network.
            val activeNetwork = if (network != null) {
                getNetworkCapabilities(network)
            } else {
                null
            }
            val type = when {
                activeNetwork == null -> NetworkStatus.NO_INTERNET
                // Any active network without transport 0 falls into WI_FI, whatever its actual
                // transport.
                activeNetwork.hasTransport(0) -> NetworkStatus.CELLULAR
                else -> NetworkStatus.WI_FI
            }
            networkType.value = type

            // isOnline turns false when there is no active network.
            activeNetwork?.run {
                // A network that lacks the internet capability still sets a type, but isOnline
                // becomes false.
                if (hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                    isOnline.update { true }
                } else isOnline.update { false }
            } ?: isOnline.update { false }
        }
    }
}
