package ru.dortavo.smarthome.features.devices.data.remote.model

import com.google.gson.annotations.SerializedName

/** Body with a single value, e.g. the door opener's new name. */
data class DoorOpenerValueRequest(
    @SerializedName("value") val value: String?
)
