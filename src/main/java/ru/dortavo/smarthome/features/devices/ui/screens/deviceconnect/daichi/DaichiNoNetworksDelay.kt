package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.daichi

import kotlinx.coroutines.delay

/**
 * Suspends 100 ms first, so cancelling the calling coroutine during the pause skips the selection.
 */
internal class DaichiNoNetworksDelay(private val viewModel: DaichiDeviceConnectViewModel) {
    // После короткой паузы выбирает пустую домашнюю сеть WiFi.
    suspend fun run() {
        delay(100)
        viewModel.homeWifiSelected("", true, true)
    }
}
