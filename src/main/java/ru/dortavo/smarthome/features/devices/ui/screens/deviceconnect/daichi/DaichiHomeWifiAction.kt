package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.daichi

internal class DaichiHomeWifiAction(private val viewModel: DaichiDeviceConnectViewModel) :
    (
        String,
        Boolean,
        Boolean
    ) -> Unit {
    /**
     * Forwards all three arguments in order; wifiName may be empty, as DaichiNoNetworksDelay shows.
     */
    override fun invoke(wifiName: String, isSecure: Boolean, isNew: Boolean) {
        viewModel.homeWifiSelected(wifiName, isSecure, isNew)
    }
}
