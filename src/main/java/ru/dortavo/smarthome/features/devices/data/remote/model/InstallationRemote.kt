/*
 * Gson-mapped installation result: a required status string and an optional device.
 */
package ru.dortavo.smarthome.features.devices.data.remote.model

import com.google.gson.annotations.SerializedName

data class InstallationRemote(
    @SerializedName("status") val status: String,
    @SerializedName("device") val device: DoorOpenerLandedexRemote?
)
