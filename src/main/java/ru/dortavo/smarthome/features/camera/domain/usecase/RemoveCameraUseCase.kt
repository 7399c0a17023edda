/*
 * Deletes a camera by one of two routes chosen from its type: the cameras repository by numeric
 * id, or else the devices repository by string id with a device type derived from the camera type,
 * followed by storing a muted state for that id.
 */
package ru.dortavo.smarthome.features.camera.domain.usecase

import javax.inject.Inject

import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.domain.CamerasRepository
import ru.dortavo.smarthome.features.camera.utils.isLandedexType
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository

class RemoveCameraUseCase @Inject constructor(
    private val camerasRepository: CamerasRepository,
    private val devicesRepository: DevicesRepository,
    private val featurePreferencesStore: FeaturesPreferencesStore
) {
    suspend operator fun invoke(
        cameraType: CameraType?,
        deviceId: String?,
        cameraId: Int?
    ) {
        when {
            // Landedex cameras are removed by numeric camera id through the cameras repository;
            // every other type is deleted as a device by string id.
            cameraType.isLandedexType() -> {
                // Throws IllegalArgumentException when the numeric id is missing, before any
                // repository call.
                requireNotNull(cameraId) { "cameraId must not be null" }
                camerasRepository.removeCamera(cameraId)
            }
            else -> {
                // A null cameraType gives a null deviceType here, so the check below throws.
                val deviceType = cameraType?.let { CameraType.getDeviceType(it) }

                requireNotNull(deviceId) { "deviceId must not be null" }
                requireNotNull(deviceType) { "deviceType must not be null" }

                devicesRepository.deleteDevice(
                    deviceType = deviceType,
                    deviceId = deviceId
                )
                // Runs only after deleteDevice returns, so if deletion throws, the mute flag is
                // not written.
                featurePreferencesStore.setCameraMuteState(deviceId, true)
            }
        }
    }
}
