/*
 * Screen state for the vacuum cleaner: either the online model with its current values or the
 * shared offline content model.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.vacuum_cleaner

import ru.dortavo.smarthome.features.devices.ui.screens.device.offline.content.DeviceOfflineUi

sealed interface VacuumCleanerStateUi {
    data class Online(val uiState: VacuumCleanerUi): VacuumCleanerStateUi

    data class Offline(val uiState: DeviceOfflineUi): VacuumCleanerStateUi
}
