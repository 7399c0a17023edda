/*
 * Reuses the shared connection-info view model for the add-camera Wi-Fi enabler screen and only
 * chooses which connection step to present.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.addcamera.wifienabler

import javax.inject.Inject
import ru.dortavo.smarthome.core.data.connection.ConnectionInfoProvider
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.features.camera.CameraDependencies
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.BaseCameraByConnectionInfoViewModel
import ru.dortavo.smarthome.features.devices.domain.model.ConnectionInfo

class AddCameraWifiEnablerViewModel @Inject constructor(
    featureToggle: FeatureToggle,
    connectionInfoProvider: ConnectionInfoProvider,
    resourcesProvider: ResourcesProvider,
    externalScreens: CameraDependencies.ExternalScreens,
) : BaseCameraByConnectionInfoViewModel(
    featureToggle,
    connectionInfoProvider,
    resourcesProvider,
    externalScreens
) {

    /**
     * Returns stepWifiInstruction from whatever ConnectionInfo it is given. The constructor only
     * forwards its dependencies to the base class.
     */
    override fun getConnectionStep(connectionInfo: ConnectionInfo) = connectionInfo.stepWifiInstruction
}
