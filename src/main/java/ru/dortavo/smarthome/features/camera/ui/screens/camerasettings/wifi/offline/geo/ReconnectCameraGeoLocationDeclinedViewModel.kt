/*
 * View model for the reconnect flow's declined-location screen: it hands its dependencies straight
 * to the shared CameraGeoLocationDeclinedViewModel and overrides only the flow-specific parts,
 * routing through the reconnect GeoDeclined events and turning off content taken from connection
 * info.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.geo

import javax.inject.Inject
import ru.dortavo.smarthome.core.data.connection.ConnectionInfoProvider
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.features.camera.CameraDependencies
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.geo.CameraGeoDeclinedNavigationEvents
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.geo.CameraGeoLocationDeclinedViewModel
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.ReconnectWifiCameraFlowNavigationEvents
import ru.dortavo.smarthome.features.devices.domain.model.ConnectionInfo

class ReconnectCameraGeoLocationDeclinedViewModel @Inject constructor(
    featureToggle: FeatureToggle,
    connectionInfoProvider: ConnectionInfoProvider,
    resourcesProvider: ResourcesProvider,
    externalScreens: CameraDependencies.ExternalScreens,
) : CameraGeoLocationDeclinedViewModel(
        featureToggle = featureToggle,
        connectionInfoProvider = connectionInfoProvider,
        resourcesProvider = resourcesProvider,
        externalScreens = externalScreens,
    ) {
    override val navigationEvents: CameraGeoDeclinedNavigationEvents =
        ReconnectWifiCameraFlowNavigationEvents.GeoDeclined()

    /**
     * Declared as Nothing?, so the only possible result is null for every connectionInfo; this
     * screen offers no connection step.
     */
    override fun getConnectionStep(connectionInfo: ConnectionInfo): Nothing? = null

    /**
     * Kept false alongside the null step above; the flag is a constant, not derived from
     * connectionInfo.
     */
    override val isContentFromConnectionInfo: Boolean = false
}
