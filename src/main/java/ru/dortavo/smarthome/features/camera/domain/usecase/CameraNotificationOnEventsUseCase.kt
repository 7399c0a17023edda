/*
 * Switches notifications on detected events for a camera. The flag goes either to the camera API
 * or into a device property, depending on camera type.
 */
package ru.dortavo.smarthome.features.camera.domain.usecase

import javax.inject.Inject

import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.domain.CamerasRepository
import ru.dortavo.smarthome.features.camera.utils.isLandedexType
import ru.dortavo.smarthome.features.devices.data.remote.PropertyRemote
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.devices.domain.PropertyNames

/**
 * Holds no state of its own. Each call makes one repository write, with isChecked passed through
 * unchanged as the enabled flag or the property value.
 */
class CameraNotificationOnEventsUseCase @Inject constructor(
    private val camerasRepository: CamerasRepository,
    private val devicesRepository: DevicesRepository,
) {

    suspend operator fun invoke(
        cameraType: CameraType?,
        deviceType: Int?,
        deviceId: String?,
        cameraId: Int?,
        isChecked: Boolean
    ): Unit = when {
        // Landedex types need cameraId. All others need both deviceId and deviceType and send
        // NOTIFY_ON_EVENT_DETECTED as a device property. A missing required id throws
        // IllegalArgumentException before any call.
        cameraType.isLandedexType() -> camerasRepository.switchNotificationOnEvents(
            cameraId = requireNotNull(cameraId) { "cameraId must not be null" },
            isEnabled = isChecked
        )

        else -> devicesRepository.updateDeviceProperties(
            deviceId = requireNotNull(deviceId) { "deviceId must not be null" },
            deviceType = requireNotNull(deviceType) { "deviceType must not be null" },
            properties = listOf(
                PropertyRemote(
                    name = PropertyNames.NOTIFY_ON_EVENT_DETECTED.key,
                    value = isChecked
                )
            )
        )
    }
}
