/*
 * Holds a face record read from JSON, with its avatar, optional badge, current group and the
 * groups offered for it.
 */
package ru.dortavo.smarthome.features.camera.data.remote.archive

import com.google.gson.annotations.SerializedName

import ru.dortavo.smarthome.features.camera.data.remote.LandedexImageRemote

/**
 * The badge property has no annotation, so Gson uses the key badge.
 */
data class FaceWithGroupRemote(
    @SerializedName("id") val id: String,
    @SerializedName("createdAt") val createdAt: String?,
    @SerializedName("avatar") val avatar: LandedexImageRemote,
    val badge: LandedexImageRemote?,
    @SerializedName("memberOf") val memberOf: MemberOfRemote,
    @SerializedName("availableGroups") val availableGroups: List<GroupWithIconRemote> = emptyList(),
)
