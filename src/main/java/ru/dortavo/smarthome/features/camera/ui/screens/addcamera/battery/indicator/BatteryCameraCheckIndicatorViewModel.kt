/*
 * Supplies content for the indicator-check screen. It reuses the shared connection-info view model
 * and only chooses which step of the connection info feeds the screen.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.addcamera.battery.indicator

import javax.inject.Inject
import ru.dortavo.smarthome.core.data.connection.ConnectionInfoProvider
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.features.camera.CameraDependencies
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.BaseCameraByConnectionInfoViewModel
import ru.dortavo.smarthome.features.devices.domain.model.ConnectionInfo
import ru.dortavo.smarthome.features.devices.domain.model.ConnectionStep

class BatteryCameraCheckIndicatorViewModel @Inject constructor(
    externalScreens: CameraDependencies.ExternalScreens,
    connectionInfoProvider: ConnectionInfoProvider,
    resourcesProvider: ResourcesProvider,
    featureToggle: FeatureToggle
) : BaseCameraByConnectionInfoViewModel(
    featureToggle, connectionInfoProvider, resourcesProvider, externalScreens
) {
    /**
     * Returns true on every read, telling the base that this screen's content is built from
     * connection info.
     */
    override val isContentFromConnectionInfo: Boolean
        get() = true

    /**
     * Uses the instruction step, while the turn-on view model uses stepPreparing instead. A null
     * step is returned unchanged.
     */
    override fun getConnectionStep(connectionInfo: ConnectionInfo): ConnectionStep? {
        return connectionInfo.stepInstruction
    }
}
