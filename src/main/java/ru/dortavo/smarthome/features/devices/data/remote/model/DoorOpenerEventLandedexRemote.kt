/*
 * Gson model of one door opener event: its time and event type key, either of which may be null.
 */
package ru.dortavo.smarthome.features.devices.data.remote.model

import com.google.gson.annotations.SerializedName

data class DoorOpenerEventLandedexRemote(
    @SerializedName("time")
    val time: String?,
    @SerializedName("eventType")
    val eventType: String?
)
