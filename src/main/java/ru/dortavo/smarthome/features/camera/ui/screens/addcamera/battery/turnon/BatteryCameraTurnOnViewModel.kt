/*
 * Drives the battery camera turn-on screen. It feeds that screen from the preparing step of the
 * connection info and turns the Next press into navigation to the indicator check. The destination
 * comes from AddCameraFlowNavigationEvents for the current camera type. It is handed to
 * onNavigationEvent from the shared base.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.addcamera.battery.turnon

import javax.inject.Inject
import ru.dortavo.smarthome.core.data.connection.ConnectionInfoProvider
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.features.camera.CameraDependencies
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.BaseCameraByConnectionInfoViewModel
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.AddCameraFlowNavigationEvents
import ru.dortavo.smarthome.features.devices.domain.model.ConnectionInfo
import ru.dortavo.smarthome.features.devices.domain.model.ConnectionStep

class BatteryCameraTurnOnViewModel @Inject constructor(
    externalScreens: CameraDependencies.ExternalScreens,
    connectionInfoProvider: ConnectionInfoProvider,
    resourcesProvider: ResourcesProvider,
    featureToggle: FeatureToggle
) : BaseCameraByConnectionInfoViewModel(
    featureToggle, connectionInfoProvider, resourcesProvider, externalScreens
) {

    /**
     * Created lazily, so cameraType is read on the first onNextStep call. A null type falls back
     * to BATTERY_LANDEDEX.
     */
    private val navigationEvents: AddCameraFlowNavigationEvents.TurnOnBatteryCamera by lazy {
        AddCameraFlowNavigationEvents.TurnOnBatteryCamera(cameraType ?: CameraType.BATTERY_LANDEDEX)
    }

    /**
     * The preparing step is used here, and a null result is returned unchanged.
     */
    override fun getConnectionStep(connectionInfo: ConnectionInfo): ConnectionStep? {
        return connectionInfo.stepPreparing
    }

    /**
     * Called by the fragment's Next control. The first call also builds navigationEvents, fixing
     * the camera type for all later calls.
     */
    fun onNextStep() {
        onNavigationEvent(navigationEvents.checkIndicator())
    }
}
