/*
 * Payload for registering a device for push, with the platform type, device id and tokens as JSON
 * fields.
 */
package ru.dortavo.smarthome.features.devices.data.remote.model

import com.google.gson.annotations.SerializedName

data class GulfFirebasePrefixRequest(
    @SerializedName("pushPlatformType")
    val pushPlatformType: String,
    @SerializedName("deviceId")
    val deviceId: String,
    @SerializedName("pushToken")
    val pushTokenWithPrefix: String,
    @SerializedName("voIPPushToken")
    val voIPPushToken: String = "",
)
