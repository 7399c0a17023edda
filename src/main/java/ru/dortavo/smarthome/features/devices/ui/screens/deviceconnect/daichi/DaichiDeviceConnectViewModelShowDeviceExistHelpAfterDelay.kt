/*
 * Waits 100 milliseconds, then opens externalScreens.helpScreen through the router.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.daichi

import kotlinx.coroutines.delay

private suspend fun DaichiDeviceConnectViewModel.showDeviceExistHelpAfterDelay() {
    delay(100)
    router.navigateTo(externalScreens.helpScreen())
}
