package ru.dortavo.smarthome.features.camera.data

import ru.dortavo.smarthome.core.utils.lang.onIO
import ru.dortavo.smarthome.features.camera.domain.AgreementRepository
import ru.dortavo.smarthome.features.camera.domain.CamerasRepository

/**
 * Each setter below sends the change to the api first and changes the stored camera only when the
 * call returns a non-null result.
 */
class CamerasRepositoryImpl : CamerasRepository, AgreementRepository {

    override suspend fun switchMotionOnArming(cameraId: Int, isEnabled: Boolean) {
        // A null result from withPanelIdHandling skips the local update and ends in the thrown
        // NullPointerException, so callers must handle it.
        withPanelIdHandling(cameraId) { panelId ->
            onIO { api.switchMotionOnArming(panelId, cameraId, body = SwitchRequest(isEnabled)) }
        }?.also {
            // Only the one settings field is replaced through copy, so other settings on the
            // stored camera stay as they were.
            update(cameraId) { camera ->
                camera.copy(
                    settings = camera.settings.copy(motionDetectionOnAlarmEnabled = isEnabled)
                )
            }
        } ?: throw NullPointerException("Cannot switch motion detection on arming if panel id is null. Camera id is $cameraId")
    }

    override suspend fun switchHumanOnArming(cameraId: Int, isEnabled: Boolean) {
        withPanelIdHandling(cameraId) { panelId ->
            onIO { api.switchHumanOnArming(panelId, cameraId, body = SwitchRequest(isEnabled)) }
        }?.also {
            update(cameraId) {
                it.copy(
                    settings = it.settings.copy(humanDetectionOnAlarmEnabled = isEnabled)
                )
            }
        } ?: throw NullPointerException("Cannot switch human detection on arming if panel id is null. Camera id is $cameraId")
    }

    override suspend fun setMotionSensitivity(cameraId: Int, sensitivity: Int) {
        // The sensitivity goes out in the same SwitchRequest wrapper the on/off switches use.
        withPanelIdHandling(cameraId) { panelId ->
            onIO { api.setMotionSensitivity(panelId, cameraId, body = SwitchRequest(sensitivity)) }
        }?.also { response ->
            update(cameraId) { camera ->
                camera.copy(
                    settings = camera.settings.copy(motionDetectionSensitivity = sensitivity)
                )
            }
        } ?: throw NullPointerException("Cannot set motion sensitivity if panel id is null. Camera id is $cameraId")
    }

    override suspend fun switchAudioOnArming(cameraId: Int, isEnabled: Boolean) {
        withPanelIdHandling(cameraId) { panelId ->
            onIO { api.switchAudioOnArming(panelId, cameraId, body = SwitchRequest(isEnabled)) }
        }?.also { response ->
            update(cameraId) {
                it.copy(
                    settings = it.settings.copy(audioEnabled = isEnabled)
                )
            }
        } ?: throw NullPointerException("Cannot set audio detection on arming if panel id is null. Camera id is $cameraId")
    }
}
