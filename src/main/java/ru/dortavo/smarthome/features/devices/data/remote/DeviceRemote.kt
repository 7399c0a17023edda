/*
 * Gson model of one device from the device endpoints. Subdevices parse as more DeviceRemote
 * objects, so a device can form a tree. Its numeric type and string id are the pair that
 * DeviceRest takes as path segments.
 */
package ru.dortavo.smarthome.features.devices.data.remote

import com.google.gson.annotations.SerializedName

/**
 * Gson sets fields without calling this constructor, so the null default for categories does not
 * run on parsed JSON. A key missing from the JSON leaves even a non-null-typed field such as
 * properties null.
 */
data class DeviceRemote(
    @SerializedName("device_id")
    val id: String,
    @SerializedName("device_external_id")
    val externalId: String?,
    @SerializedName("device_type")
    val type: Int,
    @SerializedName("device_serial_number")
    val serialNumber: String?,
    @SerializedName("icon_id")
    val iconId: String?,
    @SerializedName("device_categories")
    val categories: List<String>? = null,
    @SerializedName("device_group_type")
    val groupType: String?,
    @SerializedName("gateway_id")
    val gatewayId: String?,
    @SerializedName("device_name")
    val name: String?,
    @SerializedName("device_online")
    val isOnline: Boolean,
    @SerializedName("is_favorite")
    val isFavorite: Boolean,
    @SerializedName("properties")
    val properties: List<PropertyRemote>,
    @SerializedName("room_name")
    val roomName: String?,
    @SerializedName("room_id")
    val roomId: String?,
    // subdevices просто список девайсов
    @SerializedName("subdevices")
    val devices: List<DeviceRemote>?,
    @SerializedName("location_id")
    val locationId: String?
)
