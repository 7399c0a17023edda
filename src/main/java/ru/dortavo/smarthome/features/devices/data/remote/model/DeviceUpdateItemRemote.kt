/*
 * Gson model of one device update: values to set under "set" and a nullable list of keys to clear
 * under "unset".
 */
package ru.dortavo.smarthome.features.devices.data.remote.model

import com.google.gson.annotations.SerializedName

data class DeviceUpdateItemRemote(
    @SerializedName("device_id") val deviceId: String,
    @SerializedName("device_type") val deviceType: Int,
    @SerializedName("set") val setParams: DeviceUpdateParamsRemote,
    @SerializedName("unset") val unset: List<String>?,
)
