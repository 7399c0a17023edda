/*
 * Returns a Flow of a camera's room name. MTS AI and Zentarix cameras are tracked directly by
 * deviceId. Other types are first loaded by cameraId, then tracked by the camera's publicId.
 */
package ru.dortavo.smarthome.features.camera.domain.live

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.domain.CamerasRepository
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository

class GetCameraRoomNameUseCase @Inject constructor(
    private val devicesRepository: DevicesRepository,
    private val camerasRepository: CamerasRepository
) {
    suspend operator fun invoke(
        cameraType: CameraType?,
        cameraId: Int?,
        deviceId: String?
    ): Flow<String>? {
        if (CameraType.isMtsAiOrZentarixCamera(cameraType)) {
            // deviceId is required here, and a null one throws IllegalArgumentException.
            return devicesRepository.trackDevice(requireNotNull(deviceId)).map {
                // A null device emission becomes an empty room name, not an error.
                it?.roomName.orEmpty()
            }
        } else {
            val camera = camerasRepository.getCamera(requireNotNull(cameraId))
            // The result is null, not an empty flow, when the camera is not found or has no
            // publicId.
            return camera?.publicId?.let { publicId ->
                devicesRepository.trackCameraDeviceByPublicId(publicId).map {
                    it?.roomName.orEmpty()
                }
            }
        }
    }
}
