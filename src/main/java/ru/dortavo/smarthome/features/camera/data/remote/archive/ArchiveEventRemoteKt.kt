/*
 * Converts an ArchiveEventRemote to an ArchiveEvent, parsing the date into the Moscow zone,
 * resolving type via ArchiveEvent.Type.fromString, and mapping the image and each face with their
 * own mappers.
 */
@file:JvmName("ArchiveEventRemoteKt")

package ru.dortavo.smarthome.features.camera.data.remote.archive

import ru.dortavo.smarthome.core.utils.android.atMoscowZone
import ru.dortavo.smarthome.core.utils.android.parseDateTime
import ru.dortavo.smarthome.features.camera.data.mapper.toDomain
import ru.dortavo.smarthome.features.camera.domain.ArchiveEvent
import ru.dortavo.smarthome.features.camera.face.data.toDomain as toFaceDomain

fun ArchiveEventRemote.toDomain(): ArchiveEvent {
    // Arguments are positional, so the three nulls and the other values must stay in the
    // ArchiveEvent constructor's order.
    return ArchiveEvent(
        clipId.toLong(),
        clipPublicId,
        parseDateTime(date).atMoscowZone(),
        expired,
        null,
        landedexImageRemote?.toDomain(),
        ArchiveEvent.Type.fromString(type),
        null,
        null,
        duration,
        videoClipWatched,
        customProperties.map { it.toFaceDomain() }
    )
}
