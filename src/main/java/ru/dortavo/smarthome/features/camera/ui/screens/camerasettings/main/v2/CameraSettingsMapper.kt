/*
 * Builds the settings screen model for a camera from the device's properties, a firmware version
 * that may be available and a fallback Wi-Fi SSID. The previous screen state matters only for the
 * two switches. Their in-progress and enabled flags carry over from it, while the checked value is
 * always read fresh from the device properties.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.main.v2

import ru.dortavo.smarthome.core.ui.kit.mtscellswitchprogress.SwitchState
import ru.dortavo.smarthome.features.camera.domain.CameraSdCardStatus
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.devices.domain.DeviceWithRelations
import ru.dortavo.smarthome.features.devices.domain.PropertyNames
import ru.dortavo.smarthome.features.devices.domain.getBoolean
import ru.dortavo.smarthome.features.devices.domain.getString

internal fun DeviceWithRelations.mapToCameraSettingsUi(
    currentState: CameraSettingsUi?,
    newFirmwareVersion: String?,
    cameraWifiSsid: String?,
): CameraSettingsUi {
    val currentFirmwareVersion = properties.getString(PropertyNames.FIRMWARE_CURRENT_VERSION.key)
    val deviceName = name.orEmpty()
    val cameraType = CameraType.getCameraTypeByDevice(type)
    val modelName = properties.getString(PropertyNames.MODEL_NAME.key).orEmpty()
    // The Wi-Fi name the device reports wins, and the SSID argument is used only when that
    // property is missing.
    val wifiName = properties.getString(PropertyNames.CURRENT_WIFI.key) ?: cameraWifiSsid
    // New "2.1" and current "2.0" give true; new null, blank or equal to the current version gives
    // false; new "2.1" with no current version gives true.
    val isFirmwareUpdateRequired =
        !newFirmwareVersion.isNullOrBlank() && newFirmwareVersion != currentFirmwareVersion
    val statusSd = properties.getString(PropertyNames.SD_STATUS.key)?.let { CameraSdCardStatus.fromString(it) }

    // On the first mapping currentState is null, so the switch is not in progress and is enabled
    // only if the device is online. A missing flip property shows the switch unchecked.
    val flipImage =
        SwitchState(
            isInProgress = currentState?.flipPicture?.isInProgress ?: false,
            isEnabled = currentState?.flipPicture?.isEnabled ?: isOnline,
            isChecked = properties.getBoolean(PropertyNames.FLIP_PICTURE.key) ?: false,
        )

    val mute = properties.getBoolean(PropertyNames.MIC_MUTE.key)

    // The microphone counts as on unless the camera reports it muted
    val microphone =
        SwitchState(
            isInProgress = currentState?.microphone?.isInProgress ?: false,
            isEnabled = currentState?.microphone?.isEnabled ?: isOnline,
            isChecked = mute == null || !mute,
        )
    // Kept nullable, so a device without this property gives a null isConvergent rather than
    // false.
    val isSmartCameraEnabled = properties.getBoolean(PropertyNames.IS_CONVERGENT.key)

    // isDataLoaded is always true here, whatever properties were missing.
    return CameraSettingsUi(
        isDataLoaded = true,
        deviceId = id,
        cameraName = deviceName,
        cameraType = cameraType,
        roomName = roomName,
        roomId = roomId,
        modelName = modelName,
        currentWifiSsid = wifiName,
        serialNumber = serialNumber,
        isDeviceOnline = isOnline,
        newFirmwareVersion = newFirmwareVersion,
        currentFirmwareVersion = currentFirmwareVersion,
        hasFirmwareUpdate = isFirmwareUpdateRequired,
        sdCardStatus = statusSd,
        microphone = microphone,
        flipPicture = flipImage,
        isConvergent = isSmartCameraEnabled,
    )
}
