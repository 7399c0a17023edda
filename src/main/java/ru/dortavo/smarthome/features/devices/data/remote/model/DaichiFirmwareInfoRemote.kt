/*
 * Gson model of firmware info: an identifier and a flag telling whether the Wi-Fi password must be
 * encrypted.
 */
package ru.dortavo.smarthome.features.devices.data.remote.model

import com.google.gson.annotations.SerializedName

data class DaichiFirmwareInfoRemote(
    @SerializedName("identifier")
    val identifier: String,
    @SerializedName("isWiFiPasswordEncryptionRequired")
    val isWiFiPasswordEncryptionRequired: Boolean,
)
