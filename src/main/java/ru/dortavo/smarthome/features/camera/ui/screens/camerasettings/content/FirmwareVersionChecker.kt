/*
 * Asks the firmware content holder to check the camera's firmware, using identifiers read from the
 * shared legacy holder at call time.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content

/**
 * Запускает проверку версии прошивки камеры.
 */
class FirmwareVersionChecker(
    private val legacy: CameraSettingsMainContentHolderLegacy,
) {
    suspend operator fun invoke() {
        // A missing new version is passed as an empty string.
        legacy.cameraFirmwareContentHolder.checkFirmwareVersion(
            legacy.cameraType,
            legacy.cameraId,
            legacy.deviceId,
            legacy.cameraNewFirmwareVersion ?: ""
        )
    }
}
