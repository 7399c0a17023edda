/*
 * Turns the connection-type choice into navigation. Both handlers open the DsrHubInstruction
 * screen and differ only in the ScreenType they pass, WiFi or Lan.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.connectiontype

import javax.inject.Inject

import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.DsrHubScreens

class DsrHubConnectionTypeViewModel @Inject constructor(): BaseViewModel() {

    fun onWifiTypeSelected() {
        navigateTo(
            DsrHubScreens.DsrHubInstruction(DsrHubScreens.DsrHubInstruction.ScreenType.WiFi)
        )
    }

    fun onLanTypeSelected() {
        navigateTo(
            DsrHubScreens.DsrHubInstruction(DsrHubScreens.DsrHubInstruction.ScreenType.Lan)
        )
    }
}
