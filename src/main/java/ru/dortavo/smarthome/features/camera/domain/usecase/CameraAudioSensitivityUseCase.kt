/*
 * Pushes a camera's audio-detection sensitivity to the backend and picks the repository by camera
 * type. Nothing is sent when no sensitivity is given or the type lacks audio detection. Types
 * matched by isMtsAiOrZentarixCamera get a generic device-property update keyed by deviceId and
 * deviceType. Every other type goes through the cameras repository keyed by cameraId.
 */
package ru.dortavo.smarthome.features.camera.domain.usecase

import javax.inject.Inject

import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.domain.CamerasRepository
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content.SensitivityHolder
import ru.dortavo.smarthome.features.devices.data.remote.PropertyRemote
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.devices.domain.PropertyNames

public class CameraAudioSensitivityUseCase @Inject constructor(
    private val camerasRepository: CamerasRepository,
    private val devicesRepository: DevicesRepository
) {

    public suspend operator fun invoke(
        cameraType: CameraType,
        deviceType: Int?,
        deviceId: String?,
        cameraId: Int?,
        currentSensitivity: SensitivityHolder?
    ) {
        if (currentSensitivity != null && CameraType.isSupportsAudioDetection(cameraType)) {
            if (CameraType.isMtsAiOrZentarixCamera(cameraType)) {
                // This path needs both deviceId and deviceType. If either is null, requireNotNull
                // throws IllegalArgumentException before any repository call.
                requireNotNull(deviceId) { "deviceId must not be null" }
                requireNotNull(deviceType) { "deviceType must not be null" }
                devicesRepository.updateDeviceProperties(
                    deviceId = deviceId,
                    deviceType = deviceType,
                    properties = listOf(
                        PropertyRemote(
                            name = PropertyNames.AUDIO_DETECTION_SENSITIVITY_LEVEL.key,
                            value = currentSensitivity.sensitivity
                        )
                    )
                )
            } else {
                requireNotNull(cameraId) { "cameraId cannot be null here" }
                // On this path the holder must be SensitivityHolder.Sound, whose level is what
                // gets sent; any other holder kind throws ClassCastException.
                camerasRepository.setAudioSensitivity(cameraId = cameraId, sensitivity = (currentSensitivity as SensitivityHolder.Sound).level)
            }
        }
    }
}
