/*
 * Starts and stops video sessions for two kinds of camera backend. startVideoSession picks the
 * backend from the camera type and returns a token paired with a session id, or null when nothing
 * can be started. The Landedex path gets the pair from CamerasRepository, while the other path
 * reads a token from the device's properties and asks for a preview refresh. The id is later
 * passed to stopVideoSession, which calls the repository only for a real id.
 */
package ru.dortavo.smarthome.features.camera.domain.live

import javax.inject.Inject
import ru.dortavo.smarthome.core.domain.Property
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.domain.CamerasRepository
import ru.dortavo.smarthome.features.camera.domain.VideoSession
import ru.dortavo.smarthome.features.camera.utils.isLandedexType
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.devices.domain.PropertyNames
import ru.dortavo.smarthome.features.devices.domain.getString
import timber.log.Timber

class VideoSessionUseCase @Inject constructor(
    private val camerasRepository: CamerasRepository,
    private val devicesRepository: DevicesRepository,
) {

    companion object {
        /**
         * Marks a pair that has no server-side session; startMtsAiVideoSession returns it, and
         * stopVideoSession skips any call that carries it.
         */
        const val UNKNOWN_SESSION_ID = -1
    }

    suspend fun startVideoSession(
        cameraType: CameraType?,
        cameraId: Int?,
        deviceId: String?,
        isCameraUpdating: Boolean?,
    ): Pair<String, Int>? {
        // An unknown type or an updating camera starts nothing; a null isCameraUpdating counts as
        // not updating.
        if (cameraType == null || isCameraUpdating == true) {
            Timber.d("startVideoSession: session is not started - isCameraUpdating: $isCameraUpdating, cameraType = $cameraType")
            return null
        }
        return if (CameraType.isMtsAiBackendCamera(cameraType)) {
            startMtsAiVideoSession(deviceId)
        } else {
            startLandedexVideoSession(cameraId)
        }
    }

    private suspend fun startLandedexVideoSession(cameraId: Int?): Pair<String, Int>? {
        Timber.d("startVideoSession: Starting Landedex video session...")
        if (cameraId == null) {
            Timber.d("startVideoSession: camera id is null - return")
            return null
        }
        val videoSession: VideoSession? = camerasRepository.startVideoSession(cameraId)
        return if (videoSession != null) {
            Pair(videoSession.cameraToken, videoSession.id)
        } else {
            null
        }
    }

    private suspend fun startMtsAiVideoSession(deviceId: String?): Pair<String, Int>? {
        Timber.d("startVideoSession: Starting MTS AI video session...")
        val device = deviceId?.let { devicesRepository.getDevice(it) } ?: return null
        // A missing token returns null before the refresh command is built, so no command is sent
        // without a token.
        val allAccessToken = Pair(device.properties.getString(PropertyNames.ALL_ACCESS_TOKEN.key) ?: return null, UNKNOWN_SESSION_ID)
        devicesRepository.sendPropertyCommand(
            device.id,
            device.type,
            Property(PropertyNames.REFRESH_PREVIEW_IMAGE.key, true)
        )
        return allAccessToken
    }

    // Only for Landedex cameras (or an unknown camera type) with a known session id.
    suspend fun stopVideoSession(cameraType: CameraType?, cameraId: Int, sessionId: Int) {
        // With a null type the safe call gives null, and null != false is true, so type null with
        // session 5 reaches the repository, while session -1 never does.
        if (cameraType?.isLandedexType() != false && sessionId != UNKNOWN_SESSION_ID) {
            Timber.d("Landedex camera: stopVideoSession: live state")
            camerasRepository.stopVideoSession(
                cameraId = cameraId,
                sessionId = sessionId
            )
        }
    }
}
