/*
 * Carries one room's id with its new name and order; unlike the other room requests it is a plain
 * class, so it has no generated equals or copy.
 */
package ru.dortavo.smarthome.core.data.remote.model

import com.google.gson.annotations.SerializedName

class PutRoomItemRequest(
    @SerializedName("room_id")
    val roomId: String,
    @SerializedName("room_name")
    val roomName: String?,
    @SerializedName("room_order")
    val order: Int?,
)
