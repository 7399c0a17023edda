/*
 * Gson model of a created router: its device id and numeric device type.
 */
package ru.dortavo.smarthome.core.data.remote.model

import com.google.gson.annotations.SerializedName

data class CreateRouterRemote(
    @SerializedName("device_id") val deviceId: String,
    @SerializedName("device_type") val deviceType: Int
)
