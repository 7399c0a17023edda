/*
 * Suspend function object that ignores its scope and shows the view model's error modal screen
 * directly.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.bluedevflow.connect

import kotlinx.coroutines.CoroutineScope

internal class SearchTimerErrorModalLambda(private val viewModel: DoorOpenerConnectViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        viewModel.showErrorModalScreen()
    }
}
