/*
 * Gson model pairing a subdevice id with its name, which may be null.
 */
package ru.dortavo.smarthome.core.data.remote.model

import com.google.gson.annotations.SerializedName

data class SubdeviceNameRemote(
    @SerializedName("device_id")
    val deviceId: String,
    @SerializedName("device_name")
    val deviceName: String?,
)
