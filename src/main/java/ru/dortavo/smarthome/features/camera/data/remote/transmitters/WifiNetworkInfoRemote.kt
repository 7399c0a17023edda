package ru.dortavo.smarthome.features.camera.data.remote.transmitters

import com.google.gson.annotations.SerializedName

import ru.dortavo.smarthome.features.camera.domain.WifiNetworkInfo

class WifiNetworkInfoRemote(
    @SerializedName("SSID")
    val ssid: String? = null,
    @SerializedName("BSSID")
    val bssid: String? = null,
)

/**
 * Copies both values unchanged, nulls included.
 */
fun WifiNetworkInfoRemote.toDomain(): WifiNetworkInfo = WifiNetworkInfo(
    ssid = ssid,
    bssid = bssid,
)
