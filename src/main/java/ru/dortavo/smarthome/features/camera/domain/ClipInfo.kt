/*
 * Immutable record of one recorded camera clip: its identifiers, source camera, thumbnail, storage
 * state and timing.
 */
package ru.dortavo.smarthome.features.camera.domain

import java.time.LocalDateTime

import ru.dortavo.smarthome.features.camera.domain.image.Image

/**
 * Only id, clipPublicId, duration, shotAtDate and durationReadable are non-null; every other field
 * may be null and needs checking.
 */
data class ClipInfo(
    val id: Int,
    val clipPublicId: String,
    val shotAtMs: Long?,
    val cameraId: Int?,
    val cameraPublicId: String?,
    val cameraName: String?,
    val transmitterId: Int?,
    val isAlarm: Boolean?,
    val codec: String?,
    val thumbnail: Image?,
    val duration: Long,
    val isExpired: Boolean?,
    val storedUntil: LocalDateTime?,
    val shootingReason: String?,
    val shotAtDate: LocalDateTime,
    val durationReadable: String
)
