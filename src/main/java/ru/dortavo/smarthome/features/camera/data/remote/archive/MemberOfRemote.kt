/*
 * The group a face belongs to, read from JSON and usable directly as the domain FaceGroup.
 */
package ru.dortavo.smarthome.features.camera.data.remote.archive

import com.google.gson.annotations.SerializedName

import ru.dortavo.smarthome.features.camera.face.domain.FaceGroup

data class MemberOfRemote(
    @SerializedName("id") override val id: String,
    @SerializedName("name") override val name: String,
    @SerializedName("isUnknown") override val isUnknown: Boolean,
) : FaceGroup
