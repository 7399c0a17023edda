/*
 * Gson model of one Wi-Fi network, mapped to the short JSON keys t, r and s.
 */
package ru.dortavo.smarthome.features.devices.manager.bluetooth.model

import com.google.gson.annotations.SerializedName

internal data class WifiNetworkRemote(
    @SerializedName("t")
    val title: String,
    @SerializedName("r")
    val rssi: Int,
    @SerializedName("s")
    val secure: Int
)
