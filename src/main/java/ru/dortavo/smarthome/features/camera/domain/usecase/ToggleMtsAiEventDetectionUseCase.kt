/*
 * Switches a camera's event detection on or off. It sends a list of properties to the device
 * through the repository, then writes the same list into the local device cache. When enabling, it
 * turns on only the detectors that the camera's settings request on arming. When disabling, it
 * turns off only the detectors that are currently on. Non-Zentarix cameras also get a recording
 * mode property and human detection; Zentarix cameras get neither.
 */
package ru.dortavo.smarthome.features.camera.domain.usecase

import javax.inject.Inject

import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.domain.CameraWithSettings
import ru.dortavo.smarthome.features.devices.data.remote.PropertyRemote
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.devices.domain.PropertyNames

class ToggleMtsAiEventDetectionUseCase @Inject constructor(
    private val devicesRepository: DevicesRepository,
) {
    suspend operator fun invoke(camera: CameraWithSettings, enable: Boolean) {
        val isZentarix = CameraType.isZentarixCamera(camera.type)

        // This list can end up empty, for example on a Zentarix camera with every arming flag
        // false. In that case an empty property list is sent.
        val propertiesToUpdate = buildList {
            if (enable) {
                if (camera.settings.enableMotionDetectionOnArming) {
                    add(PropertyRemote(PropertyNames.MOTION_DETECTION_IS_ON.key, true))
                }
                if (camera.settings.enableSoundDetectionOnArming) {
                    add(PropertyRemote(PropertyNames.SOUND_DETECTION_IS_ON.key, true))
                }
                // Human detection is never sent for Zentarix cameras, whether enabling or
                // disabling.
                if (!isZentarix && camera.settings.enableHumanDetectionOnArming) {
                    add(PropertyRemote(PropertyNames.HUMAN_DETECTION_IS_ON.key, true))
                }
            } else {
                if (camera.isMotionDetectionOn) {
                    add(PropertyRemote(PropertyNames.MOTION_DETECTION_IS_ON.key, false))
                }
                if (camera.isSoundDetectionOn) {
                    add(PropertyRemote(PropertyNames.SOUND_DETECTION_IS_ON.key, false))
                }
                if (!isZentarix && camera.isHumanDetectionOn) {
                    add(PropertyRemote(PropertyNames.HUMAN_DETECTION_IS_ON.key, false))
                }
            }
        }

        // Zentarix cameras have no recording mode property
        val properties: List<PropertyRemote> = if (!isZentarix) {
            // Enabling puts non-Zentarix cameras into event-driven recording; disabling sets
            // recording off. The recording mode entry is placed first, ahead of the detection
            // entries.
            val recModeValue = if (enable) "by_event" else "off"
            listOf(PropertyRemote(PropertyNames.REC_MODE.key, recModeValue)) + propertiesToUpdate
        } else {
            propertiesToUpdate
        }

        // This throws IllegalArgumentException when deviceId is null, before anything is sent or
        // cached.
        val deviceId = requireNotNull(camera.deviceId)
        val deviceType = CameraType.getDeviceType(camera.type)

        devicesRepository.updateDeviceProperties(
            deviceId,
            deviceType,
            properties,
            false,
        )

        // The cache is refreshed only if the repository returns the device. If it returns null,
        // the remote update has still been sent, but the cache is left unchanged.
        val device = devicesRepository.getDevice(deviceId)
        if (device != null) {
            devicesRepository.updateDevicePropertiesCache(device, properties)
        }
    }
}
