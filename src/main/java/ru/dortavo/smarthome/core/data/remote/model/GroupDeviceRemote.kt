/*
 * One member device of a group, given by id and numeric type, as listed in
 * DeviceChangeInfoRequest.devices.
 */
package ru.dortavo.smarthome.core.data.remote.model

import com.google.gson.annotations.SerializedName

data class GroupDeviceRemote(

    @SerializedName("device_id")
    val deviceId: String,

    @SerializedName("device_type")
    val deviceType: Int,
)
