/*
 * Describes one archived camera event with its clip ids, timing, preview, watched state and
 * detected faces, and maps raw type strings onto a fixed enum.
 */
package ru.dortavo.smarthome.features.camera.domain

import java.time.ZonedDateTime
import ru.dortavo.smarthome.features.camera.domain.image.Image
import ru.dortavo.smarthome.features.camera.face.domain.FaceWithGroup

data class ArchiveEvent(
    val clipId: Long,
    val clipPublicId: String,
    val created: ZonedDateTime,
    val isExpired: Boolean,
    val previewUrl: String?,
    val thumbnail: Image?,
    val type: Type,
    val videoStart: Long?,
    val videoEnd: Long?,
    val duration: String,
    val isWatched: Boolean,
    val faces: List<FaceWithGroup>,
) {
    enum class Type {
        AbnormalSound,
        Motion,
        HumanDetection,
        Unknown;

        companion object {
            /**
             * Null, or any string not exactly matching a constant name (case-sensitive, so
             * "motion" fails), yields Unknown instead of throwing.
             */
            fun fromString(string: String?): Type {
                return string
                    ?.let { runCatching { valueOf(it) }.getOrNull() }
                    ?: Unknown
            }
        }
    }
}
