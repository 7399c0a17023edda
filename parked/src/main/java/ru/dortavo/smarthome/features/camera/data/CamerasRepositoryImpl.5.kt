package ru.dortavo.smarthome.features.camera.data

import ru.dortavo.smarthome.core.utils.lang.onIO
import ru.dortavo.smarthome.features.camera.domain.AgreementRepository
import ru.dortavo.smarthome.features.camera.domain.CamerasRepository

class CamerasRepositoryImpl : CamerasRepository, AgreementRepository {

    override suspend fun setAudioSensitivity(cameraId: Int, sensitivity: Int) {
        // A null result from withPanelIdHandling is treated as a missing panel id and turned into
        // a NullPointerException, so the local update below never runs.
        withPanelIdHandling(cameraId) { panelId ->
            onIO { setAudioSensitivityOnPanel(panelId, cameraId, sensitivity) }
        } ?: throw NullPointerException("Cannot set audio sensitivity if panel id is null. Camera id is $cameraId")

        // The cached camera changes only after the panel call returns without throwing, so a
        // failed write leaves the old sensitivity in the cache.
        update(cameraId) {
            copy(
                    settings = settings.copy(
                            audioSensitivity = sensitivity,
                    )
            )
        }
    }

    override suspend fun switchSirenOnMotionDetection(cameraId: Int, isEnabled: Boolean) {
        requirePanelId(cameraId, { "Cannot switch siren on motion detection if panel id is null. Camera id is $cameraId" }) { panelId ->
            onIO { switchSirenOnMotionDetectionOnPanel(panelId, cameraId, isEnabled) }

            // Runs inside the requirePanelId block after the panel call, so the cached flag is set
            // only when that call returns normally.
            update(cameraId) {
                copy(
                        settings = settings.copy(
                                sirenOnMotionDetection = isEnabled,
                        )
                )
            }
        }

    }

    override suspend fun switchLampOnMotionDetection(cameraId: Int, isEnabled: Boolean) {
        requirePanelId(cameraId, { "Cannot switch lamp on motion detection if panel id is null. Camera id is $cameraId" }) { panelId ->
            onIO { switchLampOnMotionDetectionOnPanel(panelId, cameraId, isEnabled) }
            update(cameraId) {
                copy(
                        settings = settings.copy(
                                lampOnMotionDetection = isEnabled,
                        )
                )
            }
        }
    }

    override suspend fun switchNotificationOnEvents(cameraId: Int, isEnabled: Boolean) {
        requirePanelId(cameraId, { "Cannot switch notification on events if panel id is null. Camera id is $cameraId" }) { panelId ->
            onIO { switchNotificationOnEventsOnPanel(panelId, cameraId, isEnabled) }
            update(cameraId) {
                copy(
                        notificationOnEvents = isEnabled
                )
            }
        }
    }

    override suspend fun switchNotificationOnCameraOffline(cameraId: Int, isEnabled: Boolean) {
        // Only the panel is written here; no cached camera field is updated.
        withPanelIdHandling(cameraId) { panelId ->
            onIO { switchNotificationOnCameraOfflineOnPanel(panelId, cameraId, isEnabled) }
        } ?: throw NullPointerException("Cannot switch notification on camera offline if panel id is null. Camera id is $cameraId")
    }
}
