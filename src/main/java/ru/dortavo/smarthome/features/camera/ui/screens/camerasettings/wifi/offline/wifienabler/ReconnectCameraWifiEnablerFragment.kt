/*
 * Shows the step asking the user to enable Wi-Fi in the offline camera reconnect flow, reusing the
 * shared enabler fragment. The subclass hands it the router image, the reconnect title, the
 * reconnect enabler events and injection through the camera flow component.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.wifienabler

import android.os.Bundle
import android.view.View

import androidx.annotation.StringRes

import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.features.camera.CameraComponentHolder
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.base.BaseCameraConnectionViewModel
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.wifienabler.AbstractCameraWifiEnablerFragment
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.wifienabler.WiFiEnablerEvents
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.ReconnectWifiCameraFlowNavigationEvents

class ReconnectCameraWifiEnablerFragment :
    AbstractCameraWifiEnablerFragment<BaseCameraConnectionViewModel>(BaseCameraConnectionViewModel::class) {

    /**
     * Router drawable, the same one the Wi-Fi switching progress screen shows.
     */
    override val image: Int = R.drawable.img_router_2ghz

    @get:StringRes
    override val titleRes: Int = R.string.reconnect_camera_title

    /**
     * The reconnect flow's enabler events, passed to the base class as its navigationEvents.
     */
    override val navigationEvents: WiFiEnablerEvents = ReconnectWifiCameraFlowNavigationEvents.WifiEnablerEvents()

    override fun injectDependencies() {
        CameraComponentHolder.cameraFlowScreenComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Applies the base class's static main info once super.onViewCreated has finished.
        configureStaticMainInfo()
    }
}
