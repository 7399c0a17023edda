/*
 * Waits 100 milliseconds, switches the current step, then opens a support solutions screen.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.daichi

import kotlinx.coroutines.delay

private suspend fun DaichiDeviceConnectViewModel.showMyNetworkMissingAfterDelay() {
    delay(100)
    // The new step is the current step's stepInstruction.
    changeCurrentStep { it.stepInstruction }
    router.navigateTo(externalScreens.solutionsFragment("https://support.example/smart-home/cant-add-device"))
}
