/*
 * Gson model of a virtual device, keyed by "device_id"; the name is nullable.
 */
package ru.dortavo.smarthome.features.devices.data.remote

import com.google.gson.annotations.SerializedName

data class VirtualDeviceRemote(
    @SerializedName("device_id") val deviceId: String,
    @SerializedName("device_name") val deviceName: String?,
)
