/*
 * Gson model of a partner device: a required id and integer type code, with a name that may be
 * null.
 */
package ru.dortavo.smarthome.core.data.remote.model

import com.google.gson.annotations.SerializedName

data class PartnerDeviceRemote(
    @SerializedName("device_id")
    val deviceId: String,
    @SerializedName("device_type")
    val deviceType: Int,
    @SerializedName("device_name")
    val deviceName: String?,
)
