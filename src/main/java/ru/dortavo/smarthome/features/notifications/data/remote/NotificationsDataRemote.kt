/*
 * Maps the nested object under a notification event's "data" key, with Gson filling each field
 * from its SerializedName key.
 */
package ru.dortavo.smarthome.features.notifications.data.remote

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a missing key leaves that field null.
 */
data class NotificationsDataRemote(
    @SerializedName("isActive")
    val isActive: Boolean?,
    @SerializedName("trigger")
    val trigger: TriggerPropertiesRemote?,
    @SerializedName("deviceTypeId")
    val deviceTypeId: String?,
    @SerializedName("properties")
    val properties: NotificationsPropertiesRemote?
)
