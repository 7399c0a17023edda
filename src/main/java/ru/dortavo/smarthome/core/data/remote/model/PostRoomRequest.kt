/*
 * Body for creating a room, where both the name and the order may be null.
 */
package ru.dortavo.smarthome.core.data.remote.model

import com.google.gson.annotations.SerializedName

data class PostRoomRequest(
    @SerializedName("room_name")
    val roomName: String?,
    @SerializedName("room_order")
    val order: Int?,
)
