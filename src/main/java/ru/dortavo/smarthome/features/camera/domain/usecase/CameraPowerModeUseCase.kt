package ru.dortavo.smarthome.features.camera.domain.usecase

import javax.inject.Inject

import ru.dortavo.smarthome.features.camera.domain.CamerasRepository
import ru.dortavo.smarthome.features.devices.data.remote.PropertyRemote
import ru.dortavo.smarthome.features.devices.domain.Device
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.devices.domain.PropertyNames

class CameraPowerModeUseCase @Inject constructor(
    private val camerasRepository: CamerasRepository,
    private val devicesRepository: DevicesRepository
) {

    suspend operator fun invoke(
        deviceType: Int?,
        deviceId: String?,
        cameraId: Int?,
        powerMode: String?
    ) {
        // Despite the name, this holds a device type code, which is compared against deviceType
        // below.
        val isCameraBatteryBackend = Device.KnownDeviceType.CAMERA_BATTERY_BACKEND.code

        // Only battery-backend devices send POWER_MODE as a property by deviceId. Any other type,
        // null included, goes through cameraId. powerMode is passed on as given; on the cameraId path a
        // null powerMode throws IllegalArgumentException.
        when (deviceType) {
            isCameraBatteryBackend -> devicesRepository.updateDeviceProperties(
                deviceId = requireNotNull(deviceId) { "deviceId must not be null" },
                deviceType = deviceType,
                properties = listOf(
                    PropertyRemote(
                        name = PropertyNames.POWER_MODE.key,
                        value = powerMode
                    )
                )
            )

            else -> camerasRepository.switchPowerMode(
                cameraId = requireNotNull(cameraId) { "cameraId must not be null" },
                requireNotNull(powerMode) { "powerMode must not be null" }
            )
        }
    }
}
