package ru.dortavo.smarthome.features.camera.data

import ru.dortavo.smarthome.core.database.camera.CameraDao
import ru.dortavo.smarthome.core.database.camera.CameraLocal
import ru.dortavo.smarthome.core.utils.lang.onIO
import ru.dortavo.smarthome.features.camera.data.mapper.toDomain
import ru.dortavo.smarthome.features.camera.data.remote.CamerasRest
import ru.dortavo.smarthome.features.camera.data.remote.transmitters.SingleBooleanValueRequest
import ru.dortavo.smarthome.features.camera.data.remote.transmitters.toDomain
import ru.dortavo.smarthome.features.camera.domain.AgreementRepository
import ru.dortavo.smarthome.features.camera.domain.CameraDetails
import ru.dortavo.smarthome.features.camera.domain.CameraSettings
import ru.dortavo.smarthome.features.camera.domain.CamerasRepository

internal class CamerasRepositoryImpl(
    private val camerasRest: CamerasRest,
    private val camerasDao: CameraDao
) : CamerasRepository,
    AgreementRepository {

    /**
     * Arms a camera with given id
     */
    override suspend fun arm(cameraId: Int) = withAgreementHandling(cameraId) { agreement ->
        camerasRest.arm(userId = agreement.panelId, cameraId = cameraId)
        // The local state is written only after the remote call returns, so a failed request
        // leaves the stored arm state unchanged.
        camerasDao.updateArmState(cameraId, "Armed")
    }

    /**
     * Disarms a camera with given id
     */
    override suspend fun disarm(cameraId: Int) = withAgreementHandling(cameraId) { agreement ->
        camerasRest.disarm(userId = agreement.panelId, cameraId = cameraId)
        camerasDao.updateArmState(cameraId, "Disarmed")
    }

    /**
     * Toggles notifications for a camera
     */
    override suspend fun toggleNotification(cameraId: Int, isChecked: Boolean) =
        withAgreementHandling(cameraId) { agreement ->
            camerasRest.toggleNotification(
                userId = agreement.panelId,
                cameraId = cameraId,
                request = SingleBooleanValueRequest(isChecked)
            )

            // Only the notification flag is replaced; the other stored fields of the camera keep
            // their values.
            update(cameraId) {
                it.copy(notificationsStatus = isChecked)
            }
        }

    /**
     * Provides camera details
     */
    override suspend fun getCameraDetails(cameraId: Int): CameraDetails =
        withPanelIdHandling(cameraId) { id ->
            onIO {
                // A null result here becomes a NullPointerException below, so callers never
                // receive a null CameraDetails.
                camerasRest.getCameraDetails(id, cameraId)
            }
        }?.toDomain(cameraId)
            ?: throw NullPointerException("Camera details cannot be provided if panel id is null. Camera id is $cameraId")

    /**
     * Provides camera settings and stores them for the camera
     */
    override suspend fun getCameraSettings(cameraId: Int): CameraSettings =
        withPanelIdHandling(cameraId) { id ->
            onIO {
                camerasRest.getCameraSettings(id, cameraId)
            }
        }?.also {
            // The raw response is stored before mapping, so the local copy keeps the remote shape
            // rather than the domain one.
            onIO {
                update(cameraId) { local ->
                    local.copy(settings = it)
                }
            }
        }?.toDomain()
            ?: throw NullPointerException("Camera settings cannot be provided if panel id is null. Camera id is $cameraId")

    /**
     * The block receives the stored camera and returns its replacement, so callers change fields
     * through copy.
     */
    private suspend fun update(cameraId: Int, block: (CameraLocal) -> CameraLocal) =
        camerasDao.update(cameraId, block)
}
