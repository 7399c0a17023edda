package ru.dortavo.smarthome.features.camera.face.ui.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.dortavo.smarthome.features.camera.domain.image.LandedexImage
import ru.dortavo.smarthome.features.camera.face.domain.FaceWithGroup

/**
 * memberOf and the images use Parcelable types so the whole object can be parcelled; badge may be
 * null.
 */
@Parcelize
data class FaceWithGroupDto(
    override val id: String,
    override val createdAt: String,
    override val avatar: LandedexImage,
    override val memberOf: FaceGroupDto,
    override val badge: LandedexImage?,
) : FaceWithGroup, Parcelable
