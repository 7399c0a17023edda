/*
 * Picks at most one view-model prompt from the UI state: unavailable wins over offline, and an
 * available online device gets none.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.lamp

internal class DeviceUnavailableHandler(
    private val model: LampControlViewModel
) {
    suspend operator fun invoke(ui: LampControlUi) {
        if (ui.isUnavailable) {
            model.showDeviceUnavailable()
        } else if (!ui.isOnline) {
            model.showDeviceOfflineModal()
        }
    }
}
