/*
 * Connects the holder's firmware state flow to a FirmwareStateCollector.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content

/**
 * Наблюдает за состоянием прошивки.
 */
class FirmwareStateObserver(
    private val legacy: CameraSettingsMainContentHolderLegacy,
) {
    /**
     * Returns only when that flow completes.
     */
    suspend operator fun invoke() {
        legacy.cameraFirmwareContentHolder.firmwareState
            .collect(FirmwareStateCollector(legacy))
    }
}
