package ru.dortavo.smarthome.features.camera.face.ui.dto

import ru.dortavo.smarthome.features.camera.domain.image.LandedexImage
import ru.dortavo.smarthome.features.camera.face.domain.Face
import ru.dortavo.smarthome.features.camera.face.domain.FaceGroup
import ru.dortavo.smarthome.features.camera.face.domain.FaceWithGroup

/**
 * The avatar cast throws if the avatar is not a LandedexImage, but a badge of another type just
 * becomes null.
 */
fun Face.withGroup(group: FaceGroup): FaceWithGroupDto = FaceWithGroupDto(
    id = id,
    createdAt = createdAt,
    avatar = avatar as LandedexImage,
    memberOf = group.toDto(),
    badge = badge as? LandedexImage,
)

fun FaceWithGroup.toDto(): FaceWithGroupDto {
    // An existing DTO is returned as the same instance; other implementations are copied field by
    // field.
    return this as? FaceWithGroupDto ?: FaceWithGroupDto(
        id = id,
        createdAt = createdAt,
        avatar = avatar as LandedexImage,
        memberOf = memberOf.toDto(),
        badge = badge as? LandedexImage,
    )
}
