/*
 * Holds one face group's id, its name and an unknown flag, each read by Gson from the JSON key
 * given in its SerializedName.
 */
package ru.dortavo.smarthome.features.notifications.data.remote

import com.google.gson.annotations.SerializedName

data class FacePropertyRemote(
    @SerializedName("groupId")
    val groupId: String,
    @SerializedName("groupName")
    val groupName: String,
    @SerializedName("isUnknown")
    val isUnknown: Boolean
)
