/*
 * Gson model of door opener connection data: a non-null installationId plus an optional device id,
 * connect, sharing and combined tokens, a connect URL and a URL shortening flag.
 */
package ru.dortavo.smarthome.features.devices.data.remote.model

import com.google.gson.annotations.SerializedName

data class DoorOpenerConnectRemote(
    @SerializedName("installationId")
    val installationId: String,
    @SerializedName("deviceId")
    val deviceId: Int?,
    @SerializedName("connectToken")
    val connectToken: String?,
    @SerializedName("sharingToken")
    val sharingToken: String?,
    @SerializedName("connectUrl")
    val connectUrl: String?,
    @SerializedName("shorteningUrl")
    val shorteningUrl: Boolean?,
    @SerializedName("allToken")
    val allToken: String?
)
