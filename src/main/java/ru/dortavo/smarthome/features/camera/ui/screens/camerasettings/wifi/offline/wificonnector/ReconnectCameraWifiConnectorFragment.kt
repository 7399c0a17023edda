/*
 * Shows the Wi-Fi connector step of the offline camera reconnect flow by configuring the shared
 * connector fragment. It supplies the reconnect navigation events, the reconnect camera flow
 * value, the title and injection through the camera flow component. Then it fills the main area
 * with the base class's static content.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.wificonnector

import android.os.Bundle
import android.view.View

import androidx.annotation.StringRes

import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.features.camera.CameraComponentHolder
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.qr.CameraQrScreenArgs
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.wificonnector.AbstractCameraWifiConnectorFragment
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.wificonnector.CameraWifiConnectorViewModel
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.wificonnector.WifiConnectorNavigationEvents
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.ReconnectWifiCameraFlowNavigationEvents

class ReconnectCameraWifiConnectorFragment :
    AbstractCameraWifiConnectorFragment<CameraWifiConnectorViewModel>(CameraWifiConnectorViewModel::class) {

    /**
     * Declared as var, so the base type allows it to be reassigned. The value starts as the
     * reconnect flow's connector events.
     */
    override var navigationEvents: WifiConnectorNavigationEvents =
        ReconnectWifiCameraFlowNavigationEvents.WifiConnectorEvents()
    /**
     * Marks this screen as part of the reconnect flow, as opposed to other CameraQrScreenArgs
     * flows.
     */
    override var cameraFlow = CameraQrScreenArgs.CameraFlow.CAMERA_FLOW_RECONNECT

    override fun injectDependencies() {
        CameraComponentHolder.cameraFlowScreenComponent.inject(this)
    }

    @get:StringRes
    override val titleRes: Int = R.string.reconnect_camera_title

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Called after super.onViewCreated, so the base setup runs before the static main info is
        // applied.
        configureStaticMainInfo()
    }

}
