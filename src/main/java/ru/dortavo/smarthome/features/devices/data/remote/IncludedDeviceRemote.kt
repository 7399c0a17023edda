/*
 * Gson model of an included device: a required id plus an optional name and room.
 */
package ru.dortavo.smarthome.features.devices.data.remote

import com.google.gson.annotations.SerializedName

data class IncludedDeviceRemote(
    @SerializedName("device_id")
    val deviceId: String,

    @SerializedName("device_name")
    val deviceName: String?,

    @SerializedName("room_id")
    val roomId: String?,
)
