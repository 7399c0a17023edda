/*
 * Declares how a camera is opened either live, optionally with an SOS status, or in its archive at
 * an optional event time, clip or date; only the live call suspends.
 */
package ru.dortavo.smarthome.features.camera.domain.live

import java.time.ZonedDateTime

import ru.dortavo.smarthome.features.camera.domain.CameraWithSettings
import ru.dortavo.smarthome.features.sos.domain.model.SosStatus

interface CameraScreenManager {

    suspend fun openLive(
        camera: CameraWithSettings,
        sosStatus: SosStatus? = null
    )

    fun openArchive(
        camera: CameraWithSettings,
        eventTime: ZonedDateTime? = null,
        clipId: String? = null,
        eventDate: String? = null
    )
}
