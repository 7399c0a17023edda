/*
 * Callback that forwards to the view model's additional action.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.bluedevflow.connect

internal class StateAdditionalRef(private val viewModel: DoorOpenerConnectViewModel) : () -> Unit {
    override fun invoke() = viewModel.additional()
}
