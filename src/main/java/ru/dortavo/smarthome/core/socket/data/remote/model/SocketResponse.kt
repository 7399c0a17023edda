/*
 * Gson shape of one socket event: what happened to which object and when, with optional raw data
 * and properties. Gson ignores Kotlin nullability, so non-null fields can still hold null when the
 * JSON leaves them out.
 */
package ru.dortavo.smarthome.core.socket.data.remote.model

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class SocketResponse(
    @SerializedName("event_type")
    val eventType: String,
    @SerializedName("object_type")
    val objectType: String,
    @SerializedName("object_id")
    val objectId: String,
    @Deprecated("use with caution, actually this seems to be nearly always null")
    @SerializedName("device_type")
    val deviceType: Int?,
    @SerializedName("object_data")
    val objectData: JsonElement?,
    @SerializedName("properties")
    val properties: List<EventPropertyRemote>?,
    @SerializedName("timestamp")
    val timestamp: String?,
)
