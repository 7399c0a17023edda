/*
 * Holds one door opener's status as received from the remote service. Every field is nullable, so
 * a missing key in the payload leaves null rather than failing. toDeviceInfoRemote converts it
 * into the generic device model.
 */
package ru.dortavo.smarthome.features.devices.data.remote.model

import com.google.gson.annotations.SerializedName

data class DoorOpenerLandedexRemote(
    @SerializedName("deviceId") val deviceId: Int?,
    @SerializedName("name") val name: String?,
    @SerializedName("model") val model: String?,
    @SerializedName("fwVersion") val fwVersion: String?,
    @SerializedName("volume") val volume: Int?,
    @SerializedName("isMuted") val isMuted: Boolean?,
    @SerializedName("isUpdating") val isUpdating: Boolean?,
    @SerializedName("isBatteryLow") val isBatteryLow: Boolean?,
    @SerializedName("currentWifi") val currentWifi: String?,
    @SerializedName("isOnline") val isOnline: Boolean?,
    @SerializedName("serialNumber") val serialNumber: String?
)
