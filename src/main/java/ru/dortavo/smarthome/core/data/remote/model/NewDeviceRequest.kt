/*
 * Request body for creating a device, written by Gson under snake_case keys: location, name,
 * integer type code, icon, an optional room id and room name, grouped member devices and a
 * favorite flag.
 */
package ru.dortavo.smarthome.core.data.remote.model

import com.google.gson.annotations.SerializedName

data class NewDeviceRequest(
    @SerializedName("location_id")
    val locationId: String,
    @SerializedName("device_name")
    val deviceName: String,
    @SerializedName("device_type")
    val deviceType: Int,
    @SerializedName("icon_id")
    val iconId: String,
    @SerializedName("room_id")
    val roomId: String?,
    @SerializedName("room_name")
    val roomName: String?,
    @SerializedName("devices")
    val devices: List<GroupDeviceRemote>,
    @SerializedName("is_favorite")
    val isFavorite: Boolean
)
