/*
 * Wraps the view model's next() call as a no-argument callback.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.daichi

internal class DaichiNextAction(private val viewModel: DaichiDeviceConnectViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.next()
    }
}
