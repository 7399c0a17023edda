/*
 * Suspend function object that ignores its scope argument and runs the view model's
 * connected-status check for the stored input.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.bluedevflow.connect

import kotlinx.coroutines.CoroutineScope

internal class ConnectJobStatusLambda(private val viewModel: DoorOpenerConnectViewModel, private val input: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        viewModel.checkConnectedStatus(input)
    }
}
