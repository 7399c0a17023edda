/*
 * Switches human detection on arming for a camera and keeps the related detection modes consistent
 * with it. Landedex cameras are updated through the cameras repository, and enabling human
 * detection there also turns off face analytics and motion detection. Other devices are updated
 * through the devices repository.
 */
package ru.dortavo.smarthome.features.camera.domain.usecase

import javax.inject.Inject
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.domain.CamerasRepository
import ru.dortavo.smarthome.features.camera.face.domain.FacesRepository
import ru.dortavo.smarthome.features.camera.utils.isLandedexType
import ru.dortavo.smarthome.features.devices.data.remote.PropertyRemote
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.devices.domain.PropertyNames
import timber.log.Timber

class CameraEnableHumanDetectionUseCase @Inject constructor(
    private val camerasRepository: CamerasRepository,
    private val devicesRepository: DevicesRepository,
    private val facesRepository: FacesRepository,
) {

    suspend operator fun invoke(
        cameraType: CameraType?,
        deviceType: Int?,
        deviceId: String?,
        cameraId: Int?,
        isEnabled: Boolean,
    ) {
        if (cameraType.isLandedexType()) {
            // A null cameraId on a Landedex camera throws here, before anything else is
            // switched.
            camerasRepository.switchHumanOnArming(requireNotNull(cameraId), isEnabled)
        } else {
            // Non-Landedex devices get both flags in one update, with motion always the opposite
            // of human. Face analytics is not touched.
            updateDeviceProperties(
                deviceId = deviceId,
                deviceType = deviceType,
                motionValue = !isEnabled,
                humanValue = isEnabled,
            )
            return
        }
        // Disabling on a non-battery Landedex camera stops here, so motion detection and face
        // analytics stay as they were.
        if (!isEnabled) {
            // Батарейная камера без детекции человека возвращается к детекции движения
            if (cameraType == CameraType.BATTERY_LANDEDEX) {
                // cameraId is already known to be non-null here, because the earlier
                // requireNotNull smart-casts it.
                camerasRepository.switchMotionOnArming(cameraId = cameraId, isEnabled = true)
            }
            return
        }
        // Детекция человека исключает распознавание лиц и детекцию движения
        try {
            // A missing camera or a null publicId makes the !! throw. The catch only logs it, so
            // motion detection is still switched off below.
            val publicId = camerasRepository.getCamera(cameraId)?.publicId!!
            facesRepository.switchAnalyticsInCamera(publicId, false)
        } catch (e: Exception) {
            Timber.e(e)
        }
        camerasRepository.switchMotionOnArming(cameraId = cameraId, isEnabled = false)
    }

    private suspend fun updateDeviceProperties(
        deviceId: String?,
        deviceType: Int?,
        motionValue: Boolean,
        humanValue: Boolean,
    ) {
        // Either requireNotNull throws IllegalArgumentException with its message when deviceId or
        // deviceType is null, before any request is made.
        devicesRepository.updateDeviceProperties(
            deviceId = requireNotNull(deviceId) { "deviceId must not be null" },
            deviceType = requireNotNull(deviceType) { "deviceType must not be null" },
            properties = listOf(
                PropertyRemote(PropertyNames.MOTION_DETECTION.key, motionValue),
                PropertyRemote(PropertyNames.HUMAN_DETECTION.key, humanValue),
            ),
        )
    }
}
