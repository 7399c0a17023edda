/*
 * A room as serialized by the rooms API, with JSON keys set by SerializedName. Order and
 * locationId are nullable.
 */
package ru.dortavo.smarthome.features.rooms.data.remote

import com.google.gson.annotations.SerializedName

data class RoomRemote(
    @SerializedName("room_id")
    val id: String,
    @SerializedName("room_name")
    val name: String,
    @SerializedName("room_order")
    val order: Int? = null,
    @SerializedName("location_id")
    val locationId: String? = null
)
