/*
 * Gson model pairing a device type id with its latest firmware version string.
 */
package ru.dortavo.smarthome.features.devices.data.remote

import com.google.gson.annotations.SerializedName

data class FirmwareVersionRemote(
    @SerializedName("typeId")
    val typeId: String,

    @SerializedName("firmwareLastVersion")
    val firmwareLastVersion: String,
)
