/*
 * Battery camera reconnect screen where the user confirms that the indicator blinks blue, or
 * follows the help text if it does not. The class supplies its image, checkbox text, help text and
 * navigation events to AbstractCameraTurnOnFragment through overrides. The only view work it does
 * itself is adding battery-specific texts to the main info block after the base setup.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.battery.indicator

import android.view.View
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.view.TextAlignment
import ru.dortavo.smarthome.features.camera.CameraComponentHolder
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.base.BaseCameraConnectionViewModel
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.turnon.AbstractCameraTurnOnFragment
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.view.CameraView
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.ReconnectWifiCameraFlowNavigationEvents

class ReconnectBatteryCameraCheckIndicatorFragment :
    AbstractCameraTurnOnFragment<BaseCameraConnectionViewModel>(
        BaseCameraConnectionViewModel::class,
    ) {

    override val titleRes = R.string.reconnect_camera_title
    /**
     * Navigation is tied to the BATTERY_LANDEDEX camera type, whatever camera entered this flow.
     */
    override val navigationEvents = ReconnectWifiCameraFlowNavigationEvents.TurnOn(CameraType.BATTERY_LANDEDEX)
    /**
     * This image is reused in onViewCreated, so the main info picture matches the one given to the
     * base class.
     */
    override val cameraImage = R.drawable.img_camera_battery_vertical
    override val checkboxText = R.string.camera_connection_indicator_blinks_blue
    override val helpText = R.string.camera_connection_indicator_doesnt_blink_blue

    override fun injectDependencies() {
        CameraComponentHolder.cameraFlowScreenComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        // The base onViewCreated runs first, so the battery title and description are set after
        // anything the base configures.
        super.onViewCreated(view, savedInstanceState)

        binding.configureMainInfo(
            CameraView.Type(cameraImage),
            TextAlignment.Center,
            getString(R.string.camera_battery_check_indicator_title),
            getString(R.string.camera_battery_check_indicator_description),
            null
        )
    }
}
