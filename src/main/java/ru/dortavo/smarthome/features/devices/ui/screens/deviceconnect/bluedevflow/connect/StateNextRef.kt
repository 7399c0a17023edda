/*
 * Callback that forwards to the view model's next action.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.bluedevflow.connect

internal class StateNextRef(private val viewModel: DoorOpenerConnectViewModel) : () -> Unit {
    override fun invoke() = viewModel.next()
}
