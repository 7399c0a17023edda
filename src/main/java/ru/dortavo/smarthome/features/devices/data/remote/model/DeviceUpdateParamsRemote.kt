/*
 * Carries an optional device name and room id, serialized by Gson as device_name and room_id.
 */
package ru.dortavo.smarthome.features.devices.data.remote.model

import com.google.gson.annotations.SerializedName

data class DeviceUpdateParamsRemote(
    @SerializedName("device_name")
    val deviceName: String?,
    @SerializedName("room_id")
    val roomId: String?
)
