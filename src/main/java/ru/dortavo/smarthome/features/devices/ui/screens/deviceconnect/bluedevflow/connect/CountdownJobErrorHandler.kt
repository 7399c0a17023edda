/*
 * Error callback that discards the throwable and shows the view model's error modal through
 * onMain.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.bluedevflow.connect

import ru.dortavo.smarthome.core.utils.lang.onMain

internal class CountdownJobErrorHandler(private val viewModel: DoorOpenerConnectViewModel) : suspend (Throwable) -> Unit {
    override suspend fun invoke(throwable: Throwable) {
        onMain { viewModel.showErrorModalScreen() }
    }
}
