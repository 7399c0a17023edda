/*
 * Switches the notify-on-camera-offline setting for a camera, splitting by type the same way as
 * the motion sensitivity use case. Landedex cameras go through the cameras repository by cameraId,
 * and other types through a device property update. Here the device type is not passed in but
 * derived from the camera type.
 */
package ru.dortavo.smarthome.features.camera.domain.usecase

import javax.inject.Inject
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.domain.CamerasRepository
import ru.dortavo.smarthome.features.camera.utils.isLandedexType
import ru.dortavo.smarthome.features.devices.data.remote.PropertyRemote
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.devices.domain.PropertyNames

class NotificationOnCameraOfflineUseCase @Inject constructor(
    private val camerasRepository: CamerasRepository,
    private val devicesRepository: DevicesRepository,
) {
    suspend operator fun invoke(
        cameraType: CameraType?,
        deviceId: String?,
        cameraId: Int?,
        isChecked: Boolean,
    ) {
        if (cameraType.isLandedexType()) {
            requireNotNull(cameraId) { "cameraId must not be null" }
            camerasRepository.switchNotificationOnCameraOffline(cameraId, isChecked)
        } else {
            // A null cameraType, or one that getDeviceType maps to null, leaves newDeviceType
            // null. Because deviceId is checked first, a null deviceId is reported ahead of it.
            val newDeviceType = cameraType?.let { CameraType.getDeviceType(it) }
            requireNotNull(deviceId) { "deviceId must not be null" }
            requireNotNull(newDeviceType) { "deviceType must not be null" }

            // isChecked is sent as a Boolean property value, so both switching on and switching
            // off go through this same call.
            devicesRepository.updateDeviceProperties(
                deviceId = deviceId,
                deviceType = newDeviceType,
                properties = listOf(
                    PropertyRemote(
                        name = PropertyNames.NOTIFY_ON_CAMERA_OFFLINE.key,
                        value = isChecked
                    )
                )
            )
        }
    }
}
