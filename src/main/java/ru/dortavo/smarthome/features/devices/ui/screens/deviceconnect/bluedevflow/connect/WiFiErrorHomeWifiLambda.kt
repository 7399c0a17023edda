/*
 * Suspend function object that ignores its scope, waits 100 milliseconds, then calls
 * homeWifiSelected on the view model with fixed arguments.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.bluedevflow.connect

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class WiFiErrorHomeWifiLambda(private val viewModel: DoorOpenerConnectViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        delay(100)
        viewModel.homeWifiSelected("", true, true)
    }
}
