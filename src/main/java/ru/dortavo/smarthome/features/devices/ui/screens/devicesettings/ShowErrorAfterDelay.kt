package ru.dortavo.smarthome.features.devices.ui.screens.devicesettings

import kotlinx.coroutines.delay

/**
 * Shows the generic error after a short delay.
 */
internal suspend fun DeviceSettingsViewModel.showErrorAfterDelay() {
    // Waits 100 ms; cancelling the coroutine during the wait skips the error.
    delay(100L)
    showError(resources)
}
