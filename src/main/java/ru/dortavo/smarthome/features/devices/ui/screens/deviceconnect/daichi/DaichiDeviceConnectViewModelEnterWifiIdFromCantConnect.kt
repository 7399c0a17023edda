/*
 * Waits 100 milliseconds, then runs enterWifiId on the view model.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.daichi

import kotlinx.coroutines.delay

private suspend fun DaichiDeviceConnectViewModel.enterWifiIdFromCantConnect() {
    delay(100)
    enterWifiId()
}
