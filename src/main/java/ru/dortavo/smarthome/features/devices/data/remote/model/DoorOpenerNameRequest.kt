package ru.dortavo.smarthome.features.devices.data.remote.model

import com.google.gson.annotations.SerializedName

/** Body of a door-opener connect request: the name the user gave the device. */
data class DoorOpenerNameRequest(
    @SerializedName("name") val name: String?
)
