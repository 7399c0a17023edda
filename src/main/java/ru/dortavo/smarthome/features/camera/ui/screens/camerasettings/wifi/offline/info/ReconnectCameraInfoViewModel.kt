/*
 * View model for the reconnect info screen: all behaviour comes from AbstractCameraInfoViewModel,
 * and the only change is routing through the reconnect flow's Info navigation events.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.info

import javax.inject.Inject
import ru.dortavo.smarthome.features.camera.CameraDependencies
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.base.info.AbstractCameraInfoViewModel
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.ReconnectWifiCameraFlowNavigationEvents

class ReconnectCameraInfoViewModel @Inject constructor(
    externalScreens: CameraDependencies.ExternalScreens,
) : AbstractCameraInfoViewModel(externalScreens) {
    override val navigationEvents = ReconnectWifiCameraFlowNavigationEvents.Info()
}
