/*
 * Maps one notification event read by Gson: flat event, source, user, location and room fields,
 * plus a nested NotificationsDataRemote under "data".
 */
package ru.dortavo.smarthome.features.notifications.data.remote

import com.google.gson.annotations.SerializedName

/**
 * The date is kept as a raw string and is not parsed here; categories, user, location and room
 * fields may be null, while the rest are declared non-null.
 */
data class NotificationsEventRemote(
    @SerializedName("date")
    val date: String,
    @SerializedName("eventId")
    val eventId: String,
    @SerializedName("eventType")
    val eventType: String,
    @SerializedName("sourceName")
    val sourceName: String,
    @SerializedName("categories")
    val categories: List<String>?,
    @SerializedName("source")
    val source: String,
    @SerializedName("sourceId")
    val sourceId: String,
    @SerializedName("userId")
    val userId: String?,
    @SerializedName("locationId")
    val locationId: String?,
    @SerializedName("locationName")
    val locationName: String?,
    @SerializedName("roomId")
    val roomId: String?,
    @SerializedName("roomName")
    val roomName: String?,
    @SerializedName("data")
    val data: NotificationsDataRemote
)
