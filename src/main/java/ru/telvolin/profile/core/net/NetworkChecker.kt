/*
 * Reports whether the active network declares internet capability; a missing ConnectivityManager
 * counts as offline.
 */
package ru.telvolin.profile.core.net

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/** Whether the device has an internet connection now. */
class NetworkChecker(private val context: Context) {
    fun isConnected(): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val caps = manager.getNetworkCapabilities(manager.activeNetwork)
        // With no capabilities for the active network, this falls back to the older NetworkInfo
        // connected flag, and a null there also means offline.
        @Suppress("DEPRECATION")
        return caps?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: (manager.activeNetworkInfo?.isConnected == true)
    }
}
