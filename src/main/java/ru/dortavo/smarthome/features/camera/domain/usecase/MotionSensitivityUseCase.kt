/*
 * Sends a camera's motion-detection sensitivity through one of two routes chosen by camera type.
 * Landedex cameras go through the cameras repository by numeric cameraId. Other types are updated
 * as a device property addressed by deviceId and deviceType. A null sensitivity makes the call do
 * nothing.
 */
package ru.dortavo.smarthome.features.camera.domain.usecase

import javax.inject.Inject
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.domain.CamerasRepository
import ru.dortavo.smarthome.features.camera.utils.isLandedexType
import ru.dortavo.smarthome.features.devices.data.remote.PropertyRemote
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.devices.domain.PropertyNames

class MotionSensitivityUseCase @Inject constructor(
    private val cameraRepository: CamerasRepository,
    private val devicesRepository: DevicesRepository,
) {
    suspend operator fun invoke(
        cameraType: CameraType?,
        deviceType: Int?,
        deviceId: String?,
        cameraId: Int?,
        motionSensitivity: Int?,
    ) {
        // Returning before any null checks means a missing sensitivity never throws, even when
        // every id is null.
        if (motionSensitivity == null) return
        if (cameraType.isLandedexType()) {
            // Landedex cameras are addressed by numeric cameraId through the cameras repository,
            // and a null id throws IllegalArgumentException.
            requireNotNull(cameraId) { "cameraId must not be null" }
            cameraRepository.setMotionSensitivity(cameraId, motionSensitivity)
        } else {
            // Other cameras need both deviceId and deviceType, checked in that order. The
            // sensitivity is sent as a one-element property list under the
            // MOTION_DETECTION_SENSITIVITY key.
            requireNotNull(deviceId) { "deviceId must not be null" }
            requireNotNull(deviceType) { "deviceType must not be null" }
            devicesRepository.updateDeviceProperties(
                deviceId = deviceId,
                deviceType = deviceType,
                properties = listOf(
                    PropertyRemote(
                        name = PropertyNames.MOTION_DETECTION_SENSITIVITY.key,
                        value = motionSensitivity
                    )
                )
            )
        }
    }
}
