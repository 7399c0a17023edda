/*
 * Links a device, known by its id and numeric type, to a room.
 */
package ru.dortavo.smarthome.core.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Only roomId is optional, so an instance may carry no room.
 */
data class DeviceRoomRemote(

    @SerializedName("room_id")
    val roomId: String? = null,

    @SerializedName("device_id")
    val deviceId: String,

    @SerializedName("device_type")
    val deviceType: Int,

    )
