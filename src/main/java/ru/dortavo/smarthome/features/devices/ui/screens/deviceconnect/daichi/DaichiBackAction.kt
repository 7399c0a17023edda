/*
 * Wraps the view model's back() call as a no-argument callback.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.daichi

internal class DaichiBackAction(private val viewModel: DaichiDeviceConnectViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.back()
    }
}
