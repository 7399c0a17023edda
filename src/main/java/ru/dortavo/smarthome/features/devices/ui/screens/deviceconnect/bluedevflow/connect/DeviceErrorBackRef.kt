/*
 * Callback that forwards to the view model's back action.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.bluedevflow.connect

internal class DeviceErrorBackRef(private val viewModel: DoorOpenerConnectViewModel) : () -> Unit {
    override fun invoke() = viewModel.back()
}
