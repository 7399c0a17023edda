/*
 * Gson model of the device attached to a trigger; each field is read from the JSON key named in
 * its SerializedName annotation.
 */
package ru.dortavo.smarthome.features.notifications.data.remote

import com.google.gson.annotations.SerializedName

data class TriggerDeviceRemote(
    @SerializedName("deviceTypeId")
    val deviceTypeId: String,
    @SerializedName("deviceName")
    val deviceName: String,
    @SerializedName("deviceId")
    val deviceId: String,
    @SerializedName("properties")
    val properties: NotificationsPropertiesRemote
)
