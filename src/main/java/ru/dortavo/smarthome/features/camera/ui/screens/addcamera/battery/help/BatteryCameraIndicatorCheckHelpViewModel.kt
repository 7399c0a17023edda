/*
 * Gives the battery camera indicator help screen its connection step, taken from the shared
 * connection info. The injected dependencies are forwarded unchanged to
 * BaseCameraByConnectionInfoViewModel.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.addcamera.battery.help

import javax.inject.Inject
import ru.dortavo.smarthome.core.data.connection.ConnectionInfoProvider
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.features.camera.CameraDependencies
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.BaseCameraByConnectionInfoViewModel
import ru.dortavo.smarthome.features.devices.domain.model.ConnectionInfo
import ru.dortavo.smarthome.features.devices.domain.model.ConnectionStep

class BatteryCameraIndicatorCheckHelpViewModel @Inject constructor(
    connectionInfoProvider: ConnectionInfoProvider,
    featureToggle: FeatureToggle,
    resourcesProvider: ResourcesProvider,
    externalScreens: CameraDependencies.ExternalScreens,
) : BaseCameraByConnectionInfoViewModel(
    featureToggle,
    connectionInfoProvider,
    resourcesProvider,
    externalScreens,
) {

    /**
     * Returns help0Instruction, which may be null, as the nullable return type allows.
     */
    override fun getConnectionStep(connectionInfo: ConnectionInfo): ConnectionStep? =
        connectionInfo.help0Instruction
}
