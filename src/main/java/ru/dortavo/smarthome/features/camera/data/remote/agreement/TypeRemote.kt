/*
 * Type record read by Gson: an id, a name and two boolean flags, each nullable so absent JSON keys
 * stay null.
 */
package ru.dortavo.smarthome.features.camera.data.remote.agreement

import com.google.gson.annotations.SerializedName

data class TypeRemote(
    @SerializedName("allowsRemoteManagement")
    val allowsRemoteManagement: Boolean?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("permanentlyOnline")
    val permanentlyOnline: Boolean?
)
