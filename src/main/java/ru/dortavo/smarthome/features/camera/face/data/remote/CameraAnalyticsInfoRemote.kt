/*
 * Gson model of a camera's analytics settings, with each property bound to its JSON key through
 * SerializedName. The repository reads only analyticsEnabled from it.
 */
package ru.dortavo.smarthome.features.camera.face.data.remote

import com.google.gson.annotations.SerializedName

data class CameraAnalyticsInfoRemote(
    @SerializedName("id") val id: String,
    @SerializedName("analyticsEnabled") val analyticsEnabled: Boolean,
    @SerializedName("serial") val serial: String,
    @SerializedName("agreementId") val agreementId: String,
    @SerializedName("panelId") val panelId: String,
    @SerializedName("pushNotificationsEnabled") val pushNotificationsEnabled: Boolean,
    @SerializedName("notifyOnlyOnUnknownPersonDetected") val notifyOnlyOnUnknownPersonDetected: Boolean
)
