package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.daichi

internal class DaichiHomeWifiAction(private val viewModel: DaichiDeviceConnectViewModel) :
    (
        String,
        Boolean,
        Boolean
    ) -> Unit {
    /**
     * Forwards all three arguments in order; p1 may be empty, as DaichiNoNetworksDelay shows.
     */
    override fun invoke(p1: String, p2: Boolean, p3: Boolean) {
        viewModel.homeWifiSelected(p1, p2, p3)
    }
}
