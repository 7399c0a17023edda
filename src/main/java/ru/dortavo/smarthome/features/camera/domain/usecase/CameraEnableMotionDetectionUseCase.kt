/*
 * Sets a camera's motion-detection switch by one of three paths chosen by camera type. Landedex
 * cameras first adjust face analytics or human detection on arming, then set motion on arming.
 * Zentarix and all other cameras build a property list that always holds MOTION_DETECTION, and may
 * also hold MOTION_DETECTION_IS_ON depending on the device's current properties;
 * updateDeviceProperty then sends that list in one write.
 */
package ru.dortavo.smarthome.features.camera.domain.usecase

import javax.inject.Inject

import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.domain.CamerasRepository
import ru.dortavo.smarthome.features.camera.face.domain.FacesRepository
import ru.dortavo.smarthome.features.camera.utils.isLandedexType
import ru.dortavo.smarthome.features.devices.data.remote.PropertyRemote
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.devices.domain.PropertyNames
import ru.dortavo.smarthome.features.devices.domain.getBoolean
import ru.dortavo.smarthome.features.devices.domain.getString

import timber.log.Timber

/**
 * Switches motion detection on or off. Landedex-type cameras go through CamerasRepository by
 * cameraId. All other cameras are updated as device properties by deviceId and deviceType.
 */
class CameraEnableMotionDetectionUseCase @Inject constructor(
    private val camerasRepository: CamerasRepository,
    private val facesRepository: FacesRepository,
    private val devicesRepository: DevicesRepository
) {

    suspend operator fun invoke(
        cameraType: CameraType?,
        deviceType: Int?,
        deviceId: String?,
        cameraId: Int?,
        isEnabled: Boolean
    ): Unit = when {
        cameraType.isLandedexType() -> {
            // A null cameraId throws IllegalArgumentException before any repository call.
            requireNotNull(cameraId)
            if (!isEnabled) {
                try {
                    // A missing camera or publicId throws here. The catch logs it and control
                    // moves on to switchMotionOnArming, so a failure in this step does not stop
                    // motion from being switched off.
                    camerasRepository.getCamera(cameraId)?.publicId!!.let { publicId ->
                        facesRepository.switchAnalyticsInCamera(publicId, false)
                    }
                } catch (e: Exception) {
                    Timber.e(e)
                }
            } else {
                // Enabling motion also turns human detection on arming off, before motion itself
                // is switched on.
                camerasRepository.switchHumanOnArming(cameraId, false)
            }
            // Runs on both branches, after the analytics or human-detection step.
            camerasRepository.switchMotionOnArming(cameraId, isEnabled)
        }

        CameraType.isZentarixCamera(cameraType) -> {
            mutableListOf(
                PropertyRemote(
                    name = PropertyNames.MOTION_DETECTION.key,
                    value = isEnabled
                )
            ).also {
                // With a null deviceId no device is read, so both flags below are null and only
                // MOTION_DETECTION is prepared; updateDeviceProperty then throws on the null
                // deviceId.
                val device = deviceId?.let { devicesRepository.getDevice(it) }
                val motionOnDetection =
                    device?.properties?.getBoolean(name = PropertyNames.MOTION_DETECTION_IS_ON.key)
                val soundOnDetection =
                    device?.properties?.getBoolean(name = PropertyNames.SOUND_DETECTION_IS_ON.key)

                // Example: enabling while the device reports sound detection on sends
                // MOTION_DETECTION=true and MOTION_DETECTION_IS_ON=true. With both flags false or
                // missing, only MOTION_DETECTION is sent.
                if (motionOnDetection == true || soundOnDetection == true) {
                    it.add(
                        PropertyRemote(
                            name = PropertyNames.MOTION_DETECTION_IS_ON.key,
                            value = isEnabled
                        )
                    )
                }
            }.let {
                updateDeviceProperty(deviceId, deviceType, it)
            }
        }

        else -> {
            mutableListOf(
                PropertyRemote(
                    name = PropertyNames.MOTION_DETECTION.key,
                    value = isEnabled
                )
            ).also {
                val device = deviceId?.let { devicesRepository.getDevice(it) }
                // A missing device or REC_MODE gives null, which is not equal to "by_event", so
                // nothing extra is added.
                val recModeEq = device?.properties?.getString(name = PropertyNames.REC_MODE.key) == "by_event"

                if (recModeEq) {
                    it.add(
                        PropertyRemote(
                            name = PropertyNames.MOTION_DETECTION_IS_ON.key,
                            value = isEnabled
                        )
                    )
                }
            }.let {
                updateDeviceProperty(deviceId, deviceType, it)
            }
        }
    }

    /**
     * Both ids are checked here, so a null deviceId or deviceType throws IllegalArgumentException
     * with the given message and nothing is sent.
     */
    private suspend inline fun updateDeviceProperty(
        deviceId: String?,
        deviceType: Int?,
        properties: List<PropertyRemote>
    ) {
        devicesRepository.updateDeviceProperties(
            deviceId = requireNotNull(deviceId) { "deviceId must not be null" },
            deviceType = requireNotNull(deviceType) { "deviceType must not be null" },
            properties = properties
        )
    }
}
