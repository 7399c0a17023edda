/*
 * Adapts the shared Wi-Fi enabler screen to the add-camera flow, backed by
 * AddCameraWifiEnablerViewModel. It sets the title and the router illustration, and injects
 * through the camera flow screen component. It also routes navigation to the add-camera enabler
 * events.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.addcamera.wifienabler

import android.os.Bundle
import android.view.View
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.databinding.ViewCameraBinding
import ru.dortavo.smarthome.features.camera.CameraComponentHolder
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.wifienabler.AbstractCameraWifiEnablerFragment
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.wifienabler.WiFiEnablerEvents
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.AddCameraFlowNavigationEvents

class AddCameraWifiEnablerFragment :
    AbstractCameraWifiEnablerFragment<AddCameraWifiEnablerViewModel>(AddCameraWifiEnablerViewModel::class) {

    override val titleRes = R.string.add_camera_title
    override val image = R.drawable.img_router_2ghz
    override fun injectDependencies() = CameraComponentHolder.cameraFlowScreenComponent.inject(this)

    override val navigationEvents: WiFiEnablerEvents = AddCameraFlowNavigationEvents.WifiEnablerEvents

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        collectOnStart(viewModel.content) { content ->
            val ivCamera = ViewCameraBinding.bind(binding.ivMainInfo).ivCamera
            content.asMainInfoOnToggleEnabled(ivCamera, ::configureStaticMainInfo)
        }
    }
}
