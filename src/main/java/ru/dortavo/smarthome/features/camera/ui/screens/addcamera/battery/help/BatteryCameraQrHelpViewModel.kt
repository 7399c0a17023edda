/*
 * Supplies the help screen's content from connection info loaded by the base class, and picks its
 * first help instruction as the step to show.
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

class BatteryCameraQrHelpViewModel
    @Inject
    constructor(
        externalScreens: CameraDependencies.ExternalScreens,
        featureToggle: FeatureToggle,
        connectionInfoProvider: ConnectionInfoProvider,
        resourcesProvider: ResourcesProvider,
    ) : BaseCameraByConnectionInfoViewModel(featureToggle, connectionInfoProvider, resourcesProvider, externalScreens) {
        // Stays null until getConnectionStep runs. The fragment reads this field to build its
        // navigation events.
        var connectionInfo: ConnectionInfo? = null

        // Caches the info as a side effect before returning help1Instruction, which may itself be
        // null.
        override fun getConnectionStep(connectionInfo: ConnectionInfo): ConnectionStep? {
            this.connectionInfo = connectionInfo
            return connectionInfo.help1Instruction
        }

        // Fixed at true for this screen.
        override val isContentFromConnectionInfo: Boolean
            get() = true
    }
