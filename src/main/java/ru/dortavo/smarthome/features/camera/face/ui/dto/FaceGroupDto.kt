/*
 * Parcelable copy of a face group, so a group can be written into a Bundle.
 */
package ru.dortavo.smarthome.features.camera.face.ui.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.dortavo.smarthome.features.camera.face.domain.FaceGroup

@Parcelize
data class FaceGroupDto(
    override val id: String,
    override val name: String,
    override val isUnknown: Boolean
) : FaceGroup, Parcelable
