/*
 * Gson-mapped panel record that nests a list of AreaRemote and a TypeRemote beside its caption,
 * info, publicId, numeric status and enabled flag.
 */
package ru.dortavo.smarthome.features.camera.data.remote.agreement

import com.google.gson.annotations.SerializedName

/**
 * changedAt is read as an Int, so its JSON value must fit a 32-bit signed integer for Gson to
 * parse it.
 */
data class PanelRemote(
    @SerializedName("areas")
    val areas: List<AreaRemote>?,
    @SerializedName("caption")
    val caption: String?,
    @SerializedName("changedAt")
    val changedAt: Int?,
    @SerializedName("enabled")
    val enabled: Boolean?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("info")
    val info: String?,
    @SerializedName("publicId")
    val publicId: String?,
    @SerializedName("status")
    val status: Int?,
    @SerializedName("type")
    val type: TypeRemote?
)
