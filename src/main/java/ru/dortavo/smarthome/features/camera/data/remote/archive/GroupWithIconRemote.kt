/*
 * A group entry read from JSON that implements the domain GroupWithIcon itself, so it can be
 * handed on without a separate mapping.
 */
package ru.dortavo.smarthome.features.camera.data.remote.archive

import com.google.gson.annotations.SerializedName

import ru.dortavo.smarthome.features.camera.domain.image.LandedexImage
import ru.dortavo.smarthome.features.camera.face.domain.GroupWithIcon

data class GroupWithIconRemote(
    @SerializedName("id")
    override val id: String,
    @SerializedName("name")
    override val name: String,
    @SerializedName("icon")
    override val icon: LandedexImage?,
) : GroupWithIcon
