/*
 * Shows the turn-on step of the reconnect flow for an offline Wi-Fi camera on top of the shared
 * turn-on screen. The subclass hands the base class four things: the reconnect title, navigation
 * events built from the camera type, injection through the camera flow component, and the main
 * content set in onViewCreated.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.turnon

import android.os.Bundle
import android.view.View

import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.view.TextAlignment
import ru.dortavo.smarthome.features.camera.CameraComponentHolder
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.turnon.AbstractCameraTurnOnFragment
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.view.CameraView
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.ReconnectWifiCameraFlowNavigationEvents

class ReconnectCameraTurnOnFragment :
    AbstractCameraTurnOnFragment<ReconnectCameraTurnOnViewModel>(ReconnectCameraTurnOnViewModel::class) {

    override val titleRes: Int = R.string.reconnect_camera_title

    // Falls back to the default camera type when none is set
    override val navigationEvents =
        ReconnectWifiCameraFlowNavigationEvents.TurnOn(cameraType ?: CameraType.MTS_LANDEDEX)

    /**
     * Uses cameraFlowScreenComponent, the same component as the other reconnect screens here; the
     * Wi-Fi progress screen uses screenComponent instead.
     */
    override fun injectDependencies() {
        CameraComponentHolder.cameraFlowScreenComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // Runs after super.onViewCreated. It fills the main area with the binding's camera
            // image and a centered turn-on title and description, and passes null as the last
            // argument.
            configureMainInfo(
                CameraView.Type(image = cameraImage),
                R.string.camera_connection_turn_on_title,
                R.string.camera_connection_turn_on_description,
                TextAlignment.Center,
                null
            )
        }
    }
}
