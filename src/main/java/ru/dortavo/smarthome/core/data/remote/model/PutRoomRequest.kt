/*
 * Update body for a room with the same keys as PostRoomRequest; the room id is not part of it.
 */
package ru.dortavo.smarthome.core.data.remote.model

import com.google.gson.annotations.SerializedName

data class PutRoomRequest(
    @SerializedName("room_name")
    val roomName: String?,
    @SerializedName("room_order")
    val order: Int?,
)
