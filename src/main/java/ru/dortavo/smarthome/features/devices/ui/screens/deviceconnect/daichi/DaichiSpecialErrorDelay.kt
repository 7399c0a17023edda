/*
 * Publishes a given error into the view model's _specialError after a pause.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.daichi

import kotlinx.coroutines.delay

internal class DaichiSpecialErrorDelay(
    private val viewModel: DaichiDeviceConnectViewModel,
    private val error: Throwable
) {
    suspend fun run() {
        // Cancelling during this delay skips the assignment.
        delay(100)
        viewModel._specialError.value = error
    }
}
