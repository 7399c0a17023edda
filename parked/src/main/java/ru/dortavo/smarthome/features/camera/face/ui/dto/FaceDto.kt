package ru.dortavo.smarthome.features.camera.face.ui.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.dortavo.smarthome.features.camera.domain.image.LandedexImage
import ru.dortavo.smarthome.features.camera.face.domain.Face

/**
 * Parcelable so a face can travel in a Bundle; avatar is narrowed to LandedexImage to allow
 * this.
 */
@Parcelize
data class FaceDto(
    override val id: String,
    override val createdAt: String,
    override val avatar: LandedexImage,
) : Face, Parcelable
