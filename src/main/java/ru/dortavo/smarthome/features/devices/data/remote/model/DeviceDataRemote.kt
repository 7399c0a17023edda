/*
 * Gson model of device data: numeric device type, icon URL and name, all declared non-null.
 */
package ru.dortavo.smarthome.features.devices.data.remote.model

import com.google.gson.annotations.SerializedName

data class DeviceDataRemote(
    @SerializedName("device_type") val deviceType: Int,
    @SerializedName("icon_url") val iconUrl: String,
    @SerializedName("name") val name: String,
)
