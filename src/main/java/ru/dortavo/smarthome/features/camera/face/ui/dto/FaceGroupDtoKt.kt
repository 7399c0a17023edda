/*
 * Converts any FaceGroup to FaceGroupDto, returning an existing FaceGroupDto itself instead of
 * copying it.
 */
@file:JvmName("FaceGroupDtoKt")

package ru.dortavo.smarthome.features.camera.face.ui.dto

import ru.dortavo.smarthome.features.camera.face.domain.FaceGroup

fun FaceGroup.toDto(): FaceGroupDto = (this as? FaceGroupDto) ?: FaceGroupDto(
    id = id,
    name = name,
    isUnknown = isUnknown
)
