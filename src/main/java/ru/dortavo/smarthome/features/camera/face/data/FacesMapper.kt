package ru.dortavo.smarthome.features.camera.face.data

import ru.dortavo.smarthome.features.camera.data.mapper.toDomain
import ru.dortavo.smarthome.features.camera.data.remote.archive.FaceWithGroupRemote
import ru.dortavo.smarthome.features.camera.data.remote.archive.MemberOfRemote
import ru.dortavo.smarthome.features.camera.face.data.remote.VideoAnalyticsRest
import ru.dortavo.smarthome.features.camera.face.domain.Face
import ru.dortavo.smarthome.features.camera.face.domain.GroupWithFaces
import ru.dortavo.smarthome.features.camera.face.ui.dto.FaceDto
import ru.dortavo.smarthome.features.camera.face.ui.dto.FaceGroupDto
import ru.dortavo.smarthome.features.camera.face.ui.dto.toDto
import ru.dortavo.smarthome.features.camera.face.ui.dto.FaceWithGroupDto

fun FaceWithGroupRemote.toDomain(): FaceWithGroupDto {
    // A null createdAt becomes an empty string through orEmpty, while a null badge stays null
    // because of the safe call.
    return FaceWithGroupDto(
        id = id,
        createdAt = createdAt.orEmpty(),
        avatar = avatar.toDomain(),
        memberOf = memberOf.toDto(),
        badge = badge?.toDomain()
    )
}

fun MemberOfRemote.toDomain(): FaceGroupDto {
    return FaceGroupDto(
        id = id,
        name = name,
        isUnknown = isUnknown
    )
}

// Video Analytics mappers

fun VideoAnalyticsRest.FaceRemote.toDomain(): FaceDto {
    // createdAt is passed through unchanged here, unlike the face-with-group mapper above.
    return FaceDto(
        id = id,
        createdAt = createdAt,
        avatar = avatar.toDomain()
    )
}

fun VideoAnalyticsRest.GroupWithFacesRemote.toDomain(): GroupWithFaces {
    // Returns a live view, not a snapshot. Each getter reads the remote object, and faces is
    // mapped again on every access, so two reads give two separate list instances.
    return object : GroupWithFaces {
        override val id: String get() = this@toDomain.id
        override val name: String get() = this@toDomain.name
        override val isUnknown: Boolean get() = this@toDomain.isUnknown
        override val faces: List<Face> get() = this@toDomain.faces.map { it.toDomain() }
    }
}
