/*
 * Lets a screen reached after location access was declined go on to manual Wi-Fi connection,
 * automatic Wi-Fi connection or a screen that turns Wi-Fi on. Each method takes the camera type
 * held by the base view model, asks the subclass's navigationEvents for the matching screen and
 * navigates to it.
 */
package ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.geo

import ru.dortavo.smarthome.core.data.connection.ConnectionInfoProvider
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.features.camera.CameraDependencies
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.BaseCameraByConnectionInfoViewModel

abstract class CameraGeoLocationDeclinedViewModel(
    featureToggle: FeatureToggle,
    connectionInfoProvider: ConnectionInfoProvider,
    private val resourcesProvider: ResourcesProvider,
    externalScreens: CameraDependencies.ExternalScreens,
) : BaseCameraByConnectionInfoViewModel(
    featureToggle = featureToggle,
    connectionInfoProvider = connectionInfoProvider,
    resourcesProvider = resourcesProvider,
    externalScreens = externalScreens,
) {

    /**
     * Each subclass supplies this, and it decides which screens the three navigate methods open.
     */
    protected abstract val navigationEvents: CameraGeoDeclinedNavigationEvents

    fun navigateManualWifiConnect() {
        // While cameraType is still null the call does nothing, so a tap opens no screen.
        cameraType?.let {
            navigationEvents.manualWifiConnect(it).navigate(resourcesProvider)
        }
    }

    fun navigateAutoWifiConnect() {
        cameraType?.let {
            navigationEvents.autoWifiConnect(it).navigate(resourcesProvider)
        }
    }

    fun navigateWifiEnabler() {
        cameraType?.let {
            navigationEvents.enableWifi(it).navigate(resourcesProvider)
        }
    }
}
