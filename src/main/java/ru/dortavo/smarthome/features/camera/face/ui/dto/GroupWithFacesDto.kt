/*
 * Parcelable copy of a face group with its faces, so the domain GroupWithFaces model can travel in
 * Android bundles.
 */
package ru.dortavo.smarthome.features.camera.face.ui.dto

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import ru.dortavo.smarthome.features.camera.face.domain.GroupWithFaces

@Parcelize
data class GroupWithFacesDto(
    override val id: String,
    override val name: String,
    override val isUnknown: Boolean,
    override val faces: List<FaceDto>,
) : GroupWithFaces, Parcelable
