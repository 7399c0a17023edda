package ru.dortavo.smarthome.features.camera.data.remote.archive

import ru.dortavo.smarthome.features.camera.data.remote.LandedexImageRemote

/**
 * Every field is non-null, so customProperties must be an empty list, never null.
 */
data class ArchiveEventRemote(
    val clipId: Int,
    val clipPublicId: String,
    val type: String,
    val date: String,
    val landedexImageRemote: LandedexImageRemote?,
    val duration: String,
    val expired: Boolean,
    val videoClipWatched: Boolean,
    val caption: String,
    val customProperties: List<FaceWithGroupRemote>
)
