/*
 * Geo step of the Wi-Fi camera reconnect flow: it reuses the shared camera geo screen with
 * BaseCameraConnectionViewModel, but uses the reconnect title and the reconnect flow's Geo
 * navigation events, and injects itself from the camera flow component.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.geo

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.features.camera.CameraComponentHolder
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.base.BaseCameraConnectionViewModel
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.geo.AbstractCameraGeoFragment
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.geo.CameraGeoNavigationEvents
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.ReconnectWifiCameraFlowNavigationEvents

class ReconnectCameraGeoFragment : AbstractCameraGeoFragment<BaseCameraConnectionViewModel>(
    viewModelClass = BaseCameraConnectionViewModel::class,
) {
    @StringRes
    override val titleRes: Int = R.string.reconnect_camera_title
    override val navigationEvents: CameraGeoNavigationEvents = ReconnectWifiCameraFlowNavigationEvents.Geo()
    override fun injectDependencies() {
        CameraComponentHolder.cameraFlowScreenComponent.inject(this)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // The base class's view setup runs first, then configureStaticMainInfo fills in the fixed
        // main content on top of it.
        super.onViewCreated(view, savedInstanceState)
        configureStaticMainInfo()
    }
}
