/*
 * Copies each emitted firmware state into the shared legacy holder's isUpdatingStarted flag, so
 * the holder knows whether an update is running.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content

import kotlinx.coroutines.flow.FlowCollector
import ru.dortavo.smarthome.features.camera.domain.CameraFirmwareState

/** Собирает состояние прошивки и синхронизирует isUpdatingStarted */
class FirmwareStateCollector(
    private val legacy: CameraSettingsMainContentHolderLegacy,
) : FlowCollector<CameraFirmwareState?> {
    override suspend fun emit(value: CameraFirmwareState?) {
        // A null state, or any state other than Updating, clears the flag.
        legacy.isUpdatingStarted = value is CameraFirmwareState.Updating
    }
}
