/*
 * Classifies the active network into a type label and a VPN flag using ConnectivityManager
 * capabilities; cellular networks defer to the owner's cellularType for their label.
 */
package ru.telvolin.analytics.sdk

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

class NetworkTypeLambda(
    private val owner: NetworkTypeSource
) {
    @SuppressLint("MissingPermission")
    suspend operator fun invoke(): NetworkState {
        // Any exception, or a missing service or active network, yields an empty label and a null
        // VPN flag rather than failing.
        val (networkType, isVpn) = try {
            val cm =
                owner.holder.context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            val actNwInfo = cm?.getNetworkCapabilities(cm.activeNetwork)
            if (cm != null && actNwInfo != null) {
                val isVpn =
                    actNwInfo.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
                (
                    when {
                        // Order matters: a network with both Wi-Fi and cellular transport is
                        // reported as WIFI, and one matching none of the three becomes CELL.
                        actNwInfo.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "WIFI"
                        actNwInfo.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ETHERNET"
                        actNwInfo.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                            owner.cellularType()
                        }
                        else -> {
                            "CELL"
                        }
                    }
                    ) to isVpn
            } else {
                "" to null
            }
        } catch (ex: Throwable) {
            "" to null
        }
        return NetworkState(networkType, isVpn)
    }
}
