/*
 * Saves a camera's motion-detection region, given as rows of integers, by encoding it into one
 * string and sending it either to the cameras repository by numeric id or, for other camera types,
 * as a single named property update through the devices repository.
 */
package ru.dortavo.smarthome.features.camera.domain.usecase

import javax.inject.Inject

import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.domain.CamerasRepository
import ru.dortavo.smarthome.features.camera.utils.isLandedexType
import ru.dortavo.smarthome.features.devices.data.remote.PropertyRemote
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.devices.domain.PropertyNames

class SaveAreaDetectionUseCase @Inject constructor(
    private val camerasRepository: CamerasRepository,
    private val devicesRepository: DevicesRepository
) {
    suspend operator fun invoke(
        cameraType: CameraType?,
        deviceType: Int?,
        deviceId: String?,
        cameraId: Int?,
        data: ArrayList<ArrayList<Int>>
    ) {
        if (cameraType.isLandedexType()) {
            camerasRepository.saveAreaDetection(
                cameraId = cameraId!!,
                motionDetectionRegion = data.motionDetectionRegionFromArrayList()
            )
        } else {
            requireNotNull(deviceId) { "deviceId must not be null" }
            requireNotNull(deviceType) { "deviceType must not be null" }
            devicesRepository.updateDeviceProperties(
                deviceId = deviceId,
                deviceType = deviceType,
                properties = listOf(
                    PropertyRemote(
                        name = PropertyNames.MOTION_DETECTION_REGION.key,
                        value = data.motionDetectionRegionFromArrayList()
                    )
                )
            )
        }
    }

    /**
     * Appends each row's numbers with no separator and ends each row with '|', then trim strips
     * every leading and trailing '|': [[1,0,1],[0,1]] gives "101|01", and empty input gives an
     * empty string.
     */
    private fun ArrayList<ArrayList<Int>>.motionDetectionRegionFromArrayList(): String {
        val s = StringBuilder()
        this.forEach { items ->
            items.forEach {
                s.append(it)
            }
            s.append('|')
        }
        return s.toString().trim('|')
    }
}
