/*
 * Gson model of one point; the JSON key secure fills isSecure.
 */
package ru.dortavo.smarthome.features.devices.data.remote.model

import com.google.gson.annotations.SerializedName

data class PointRemote(
    @SerializedName("title")
    val title: String,
    @SerializedName("rssi")
    val rssi: Int,
    @SerializedName("secure")
    val isSecure: Boolean,
)
