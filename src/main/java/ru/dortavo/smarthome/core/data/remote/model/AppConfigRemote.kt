/*
 * Gson model of a named config entry with a caller-chosen payload type.
 */
package ru.dortavo.smarthome.core.data.remote.model

import com.google.gson.annotations.SerializedName

data class AppConfigRemote<T>(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("data") val data: T,
)
