/*
 * Waits 100 milliseconds, then runs navigateToScanQrCode on the view model.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.daichi

import kotlinx.coroutines.delay

private suspend fun DaichiDeviceConnectViewModel.navigateToScanQrCodeAfterDelay() {
    delay(100)
    navigateToScanQrCode()
}
