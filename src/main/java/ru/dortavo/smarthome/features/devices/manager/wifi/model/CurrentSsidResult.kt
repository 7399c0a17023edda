/*
 * Result of reading the current Wi-Fi network: either its SSID and frequency in MHz, or the
 * permission error that blocked the read. Both cases can be parcelled.
 */
package ru.dortavo.smarthome.features.devices.manager.wifi.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class CurrentSsidResult : Parcelable {
    @Parcelize
    data class Success(val ssid: String, val frequencyMHz: Int) : CurrentSsidResult()

    @Parcelize
    data class Error(val error: WifiPermissionsError) : CurrentSsidResult()
}
