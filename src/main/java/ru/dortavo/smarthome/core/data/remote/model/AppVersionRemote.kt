/*
 * Gson model carrying the app version string under the app_version key.
 */
package ru.dortavo.smarthome.core.data.remote.model

import com.google.gson.annotations.SerializedName

data class AppVersionRemote(
    @SerializedName("app_version") val appVersion: String,
)
