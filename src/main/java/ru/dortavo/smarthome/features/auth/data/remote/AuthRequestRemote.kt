/*
 * Request body that AuthRest.getToken posts to exchange a code, device details and push token for
 * tokens.
 */
package ru.dortavo.smarthome.features.auth.data.remote

import com.google.gson.annotations.SerializedName

data class AuthRequestRemote(
    @SerializedName("code") val code: String,
    @SerializedName("deviceId") val deviceId: String,
    @SerializedName("deviceType") val deviceType: String,
    @SerializedName("pushToken") val pushToken: String,
)
