/*
 * Wraps the view model's additional() call as a no-argument callback.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.daichi

internal class DaichiAdditionalAction(private val viewModel: DaichiDeviceConnectViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.additional()
    }
}
