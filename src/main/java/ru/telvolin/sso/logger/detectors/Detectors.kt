/*
 * Reads the active network's capabilities from ConnectivityManager, and both detectors derive
 * their answers from that single lookup. Each gives null when the service, the active network or
 * its capabilities are unavailable.
 */
package ru.telvolin.sso.logger.detectors

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * A failed lookup is turned into null by runCatching instead of being thrown.
 */
private fun Context.capabilities(): NetworkCapabilities? {
    val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return null
    return runCatching { manager.getNetworkCapabilities(manager.activeNetwork) }.getOrNull()
}

/** Whether the active network goes through a VPN. */
class VpnDetector(private val context: Context) : DetectorMarker {
    fun isVpnActive(): Boolean? = context.capabilities()?.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
}

/** Type of the active network: wifi, cellular, ethernet, other; null when offline. */
class ContextLogDetector(private val context: Context) : DetectorMarker {
    fun networkType(): String? {
        val caps = context.capabilities() ?: return null
        // The first matching transport wins, so a network reporting both wifi and cellular gives
        // "wifi".
        return when {
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "cellular"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ethernet"
            else -> "other"
        }
    }
}
