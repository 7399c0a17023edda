@file:JvmName("FaceDtoKt")

package ru.dortavo.smarthome.features.camera.face.ui.dto

import ru.dortavo.smarthome.features.camera.domain.image.LandedexImage
import ru.dortavo.smarthome.features.camera.face.domain.Face

/**
 * An existing FaceDto is returned as is. Otherwise the avatar cast throws unless it is a
 * LandedexImage.
 */
fun Face.toDto(): FaceDto = (this as? FaceDto) ?: FaceDto(
    id = this.id,
    createdAt = this.createdAt,
    avatar = this.avatar as LandedexImage,
)
