/*
 * Gson model of one device category from the server, with each property bound to its snake_case
 * JSON key.
 */
package ru.dortavo.smarthome.features.devices.data.remote

import com.google.gson.annotations.SerializedName

data class DeviceCategoryRemote(
    @SerializedName("order")
    val order: Int,
    @SerializedName("is_top")
    val isTop: Boolean,
    @SerializedName("device_type")
    val deviceType: Int,
    @SerializedName("icon")
    val icon: String,
    @SerializedName("name")
    val name: String
)
