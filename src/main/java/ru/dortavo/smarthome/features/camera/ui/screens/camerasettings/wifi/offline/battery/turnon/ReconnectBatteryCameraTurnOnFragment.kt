/*
 * Shows the battery camera's turn-on step of the reconnect flow: a vertical battery camera image,
 * a centred title and description, a single Next control and a visible circular glow. Pressing
 * Next passes the checkIndicator() event from the turn-on navigation events to onNavigationEvent;
 * this fragment holds no other state.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.battery.turnon

import android.os.Bundle
import android.view.View
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.view.TextAlignment
import ru.dortavo.smarthome.core.ui.view.control.ControlUi
import ru.dortavo.smarthome.features.camera.CameraComponentHolder
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.base.BaseCameraConnectionFragment
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.view.CameraView
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.ReconnectWifiCameraFlowNavigationEvents

open class ReconnectBatteryCameraTurnOnFragment :
    BaseCameraConnectionFragment<ReconnectBatteryCameraTurnOnViewModel>(ReconnectBatteryCameraTurnOnViewModel::class) {

    override val titleRes = R.string.reconnect_camera_title

    /**
     * Created once per fragment instance, and onNextStep asks it for a fresh checkIndicator event
     * on every press of Next.
     */
    private val navigationEvents = ReconnectWifiCameraFlowNavigationEvents.TurnOnBatteryCamera()

    override fun injectDependencies() {
        CameraComponentHolder.cameraFlowScreenComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The toolbar, main info, controls and glow are all set up on the binding before
        // super.onViewCreated is called below.
        binding.run {
            configureToolbar()

            configureMainInfo(
                CameraView.Type(R.drawable.img_camera_battery_vertical),
                R.string.camera_connection_turn_on_title,
                R.string.battery_camera_connection_turn_on_description,
                TextAlignment.Center,
                null,
            )

            configureControls(
                ControlUi(
                    text = R.string.camera_connection_next,
                    listener = { onNextStep() }
                ),
                hasFooter = true
            )

            configureCircularGlow(isVisible = true)
        }
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Called only from the Next control's listener; it changes no state and leaves navigation to
     * onNavigationEvent.
     */
    private fun onNextStep() {
        onNavigationEvent(navigationEvents.checkIndicator())
    }
}
