package ru.dortavo.smarthome.features.camera.data.mapper

import ru.dortavo.smarthome.features.camera.domain.Camera
import ru.dortavo.smarthome.features.camera.domain.CameraSettings
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.domain.CameraWithSettings
import ru.dortavo.smarthome.features.camera.domain.image.UrlImage
import ru.dortavo.smarthome.features.devices.domain.Device
import ru.dortavo.smarthome.features.devices.domain.DeviceWithRelations
import ru.dortavo.smarthome.features.devices.domain.Property
import ru.dortavo.smarthome.features.devices.domain.PropertyNames
import ru.dortavo.smarthome.features.devices.domain.getBoolean
import ru.dortavo.smarthome.features.devices.domain.getInt
import ru.dortavo.smarthome.features.devices.domain.getString
import ru.dortavo.smarthome.features.devices.domain.getTimestampMillis

object SmartHomeCameraMappers {

    /**
     * A null list gives an empty result; only MTS-backend and Zentarix camera types are mapped, and
     * other devices are dropped.
     */
    fun List<DeviceWithRelations>?.toDomain(): List<CameraWithSettings> {
        return this?.filter { Device.isMtsBackendCameraType(it.type) || Device.isZentarixCameraType(it.type) }
            ?.map { it.toLocalCamera() }
            .orEmpty()
    }

    fun DeviceWithRelations.toLocalCamera(): CameraWithSettings {
        // The device type must resolve to a CameraType, because a null lookup makes the !! throw a
        // NullPointerException.
        val cameraType = CameraType.getCameraTypeByDevice(type)!!
        val cameraId = properties.getInt(PropertyNames.CAMERA_ID.key)
        // A missing PID becomes an empty string, while a missing camera id stays whatever getInt
        // returns for an absent key.
        val cameraPid = properties.getString(PropertyNames.CAMERA_PID.key).orEmpty()

        // Arguments after CameraSettings are positional, so their order must match the
        // CameraWithSettings constructor. Missing flags default to false, except MIC_MUTE, which
        // defaults to true, so a camera without that property gets isSoundOn false. Charging is
        // true only when BATTERY_STATE equals exactly "charging", and an absent REC_MODE becomes
        // "off". The external id is kept only when cameraType is LEG_ZENTARIX; any other type gets
        // null there.
        return CameraWithSettings(
            CameraSettings(
                null,
                enableMotionDetectionOnArming = properties.getBoolean(PropertyNames.MOTION_DETECTION.key, false),
                motionDetectionRegion = properties.getString(PropertyNames.MOTION_DETECTION_REGION.key),
                enableHumanDetectionOnArming = properties.getBoolean(PropertyNames.HUMAN_DETECTION.key, false),
                isSoundOn = !properties.getBoolean(PropertyNames.MIC_MUTE.key, true),
                flipPicture = properties.getBoolean(PropertyNames.FLIP_PICTURE.key, false),
                timeZone = properties.getString(PropertyNames.TIMEZONE.key),
                motionDetectionSensitivity = properties.getInt(PropertyNames.MOTION_DETECTION_SENSITIVITY.key),
                audioDetectionSensitivity = properties.getInt(PropertyNames.AUDIO_DETECTION_SENSITIVITY_LEVEL.key),
                enableSirenOnMotionDetected = properties.getBoolean(PropertyNames.ENABLE_SIREN_ON_MOTION_DETECTED.key),
                enableSoundDetectionOnArming = properties.getBoolean(PropertyNames.SOUND_DETECTION.key, false),
                enableLampOnMotionDetected = properties.getBoolean(PropertyNames.ENABLE_LAMP_ON_MOTION_DETECTED.key, false),
                powerModeKey = properties.getString(PropertyNames.POWER_MODE.key),
            ),
            id,
            locationId,
            // The external id is only relevant for Zentarix cameras
            properties.getString(PropertyNames.EXTERNAL_CAMERA_ID.key)
                .takeIf { cameraType == CameraType.LEG_ZENTARIX },
            cameraId,
            properties.getString(PropertyNames.MODEL.key),
            cameraPid,
            name,
            properties.toCameraPreview(),
            properties.getBoolean(PropertyNames.MOTION_DETECTION_IS_ON.key, false),
            properties.getBoolean(PropertyNames.SOUND_DETECTION_IS_ON.key, false),
            properties.getBoolean(PropertyNames.HUMAN_DETECTION_IS_ON.key, false),
            properties.getBoolean(PropertyNames.DEVICE_ONLINE.key, false),
            properties.getSerialNumber(),
            properties.getBoolean(PropertyNames.IS_FIRMWARE_UPDATING.key, false),
            properties.getBoolean(PropertyNames.NOTIFY_ON_EVENT_DETECTED.key, false),
            properties.getInt(PropertyNames.BATTERY.key),
            properties.getString(PropertyNames.BATTERY_STATE.key) == "charging",
            properties.getString(PropertyNames.REC_MODE.key) ?: "off",
            0,
            cameraType,
            getCloudMode(),
            getLiveMode(),
        )
    }

    /**
     * Returns the SERIAL_NUMBER property as given, or null when it is absent.
     */
    fun List<Property>.getSerialNumber(): String? {
        return getString(PropertyNames.SERIAL_NUMBER.key)
    }

    /**
     * Without a preview URL there is no preview, so this returns null. When the URL exists but its
     * expiration is missing, the expiry becomes 0L; for example, URL "x" with no expiration date
     * gives UrlImage("x", 0L).
     */
    fun List<Property>.toCameraPreview(): UrlImage? {
        val url = this.getString(PropertyNames.PREVIEW_URL.key)
        return if (url != null) {
            val previewExpirationTimestamp =
                this.getTimestampMillis(PropertyNames.PREVIEW_URL_EXPIRATION_DATE.key)
            UrlImage(url, previewExpirationTimestamp ?: 0L)
        } else null
    }

    fun DeviceWithRelations.getCloudMode(): Camera.Mode {
        // An absent CLOUD_MODE is passed as an empty string, and parseMode then resolves it like
        // any other value.
        val cloudRecordMode = this.properties.getString(PropertyNames.CLOUD_MODE.key) ?: ""
        return parseMode(cloudRecordMode)
    }

    fun DeviceWithRelations.getLiveMode(): Camera.Mode {
        // Handles the live-video mode the same way as the cloud mode: a missing value becomes ""
        // before parsing.
        val liveVideoMode = this.properties.getString(PropertyNames.LIVE_VIDEO_MODE.key) ?: ""
        return parseMode(liveVideoMode)
    }

    /**
     * Returns the first Camera.Mode whose value equals the text exactly, so a case difference
     * counts as no match. Any unmatched text, such as "abc", falls back to UNKNOWN.
     */
    private fun parseMode(value: String): Camera.Mode {
        return Camera.Mode.entries.find { it.value == value } ?: Camera.Mode.UNKNOWN
    }
}
