/*
 * Gson model of trigger properties with string type and date; device is nullable, so a trigger may
 * arrive without one.
 */
package ru.dortavo.smarthome.features.notifications.data.remote

import com.google.gson.annotations.SerializedName

data class TriggerPropertiesRemote(
    @SerializedName("type")
    val type: String,
    @SerializedName("date")
    val date: String,
    @SerializedName("device")
    val device: TriggerDeviceRemote?
)
