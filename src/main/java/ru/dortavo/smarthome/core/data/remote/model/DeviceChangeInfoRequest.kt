/*
 * Describes a device-info change as a JSON body, mapping each Kotlin property to a snake_case key
 * through Gson's SerializedName. It nests GroupDeviceRemote entries, PropertyRemote items and
 * SubdeviceNameRemote items, and DeviceChangeInfoRequestSet wraps it.
 */
package ru.dortavo.smarthome.core.data.remote.model

import com.google.gson.annotations.SerializedName
import ru.dortavo.smarthome.features.devices.data.remote.PropertyRemote

/**
 * Every field is nullable and defaults to null, so one request can carry anything from a single
 * field to all ten.
 */
data class DeviceChangeInfoRequest(

    @SerializedName("device_name")
    val deviceName: String? = null,

    @SerializedName("icon_id")
    val iconId: String? = null,

    @SerializedName("room_id")
    val roomId: String? = null,

    @SerializedName("room_name")
    val roomName: String? = null,

    @SerializedName("devices")
    val devices: List<GroupDeviceRemote>? = null,

    @SerializedName("device_group_type")
    val deviceGroupType: String? = null,

    @SerializedName("is_favorite")
    val isFavorite: Boolean? = null,

    @SerializedName("properties")
    val properties: List<PropertyRemote>? = null,

    @SerializedName("subdevices")
    val subdevices: List<SubdeviceNameRemote>? = null,

    @SerializedName("location_id")
    val locationId: String? = null,

)
