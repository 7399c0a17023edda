package ru.telvolin.support_chat

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Handler

/** Posts [onChange] to [handler] whenever the default network comes, goes or changes its capabilities. */
class NetworkChangeCallback(
    private val handler: Handler,
    private val onChange: Runnable
) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        handler.post(onChange)
    }

    override fun onLost(network: Network) {
        handler.post(onChange)
    }

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        handler.post(onChange)
    }
}
