/*
 * Flips a camera's picture. MTS_LANDEDEX cameras go through the camera API by cameraId, and every
 * other camera type sends a FLIP_PICTURE device property whose device type is derived from the
 * camera type.
 */
package ru.dortavo.smarthome.features.camera.domain.usecase

import javax.inject.Inject

import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.domain.CamerasRepository
import ru.dortavo.smarthome.features.devices.data.remote.PropertyRemote
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.devices.domain.PropertyNames

class CameraFlipPictureUseCase @Inject constructor(
    private val camerasRepository: CamerasRepository,
    private val devicesRepository: DevicesRepository,
) {

    /**
     * On the device path a null cameraType or deviceId throws IllegalArgumentException.
     * refreshCacheImmediate is passed on only there and has no effect for MTS_LANDEDEX.
     */
    suspend operator fun invoke(
        cameraType: CameraType?,
        deviceId: String?,
        cameraId: Int?,
        flipCamera: Boolean,
        refreshCacheImmediate: Boolean
    ): Unit = when (cameraType) {
        // Only MTS_LANDEDEX is matched here, exactly rather than through isLandedexType. A
        // null cameraId throws IllegalArgumentException.
        CameraType.MTS_LANDEDEX -> camerasRepository.flipPicture(
            cameraId = requireNotNull(cameraId) { "cameraId must not be null" },
            flipCamera = flipCamera
        )

        else -> devicesRepository.updateDeviceProperties(
            deviceId = requireNotNull(deviceId),
            deviceType = CameraType.getDeviceType(requireNotNull(cameraType)),
            properties = listOf(
                PropertyRemote(
                    name = PropertyNames.FLIP_PICTURE.key,
                    value = flipCamera
                )
            ),
            refreshCacheImmediately = refreshCacheImmediate
        )
    }
}
