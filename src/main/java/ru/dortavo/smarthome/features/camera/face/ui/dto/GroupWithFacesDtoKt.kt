/*
 * Converts any GroupWithFaces into its parcelable DTO form.
 */
package ru.dortavo.smarthome.features.camera.face.ui.dto

import ru.dortavo.smarthome.features.camera.face.domain.Face
import ru.dortavo.smarthome.features.camera.face.domain.GroupWithFaces

fun GroupWithFaces.toDto(): GroupWithFacesDto {
    // An object that already is a DTO is returned as is; otherwise each face is mapped through
    // Face.toDto.
    return this as? GroupWithFacesDto ?: GroupWithFacesDto(
        id = id,
        name = name,
        isUnknown = isUnknown,
        faces = faces.map(Face::toDto),
    )
}
