/*
 * Adapts the shared Wi-Fi connector screen to the add-camera flow. It sets the add-camera title,
 * injects itself through the camera flow screen component, and points navigation and the QR camera
 * flow at the add-camera values. After the base view setup, it collects the view model's content.
 * For each emission it passes the camera image view and configureStaticMainInfo to
 * content.asMainInfoOnToggleEnabled.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.addcamera.wificonnector

import android.os.Bundle
import android.view.View
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.databinding.ViewCameraBinding
import ru.dortavo.smarthome.features.camera.CameraComponentHolder
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.qr.CameraQrScreenArgs
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.wificonnector.AbstractCameraWifiConnectorFragment
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.wificonnector.CameraWifiConnectorViewModel
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.wificonnector.WifiConnectorNavigationEvents
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.AddCameraFlowNavigationEvents

class AddCameraWifiConnectorFragment :
    AbstractCameraWifiConnectorFragment<CameraWifiConnectorViewModel>(CameraWifiConnectorViewModel::class) {

    override val titleRes = R.string.add_camera_title
    override fun injectDependencies() = CameraComponentHolder.cameraFlowScreenComponent.inject(this)

    /**
     * Uses the add-camera flow's connector events in place of another flow's, so this screen's
     * navigation stays inside add-camera.
     */
    override var navigationEvents: WifiConnectorNavigationEvents =
        AddCameraFlowNavigationEvents.WifiConnectorEvents
    /**
     * Marks this screen as part of the add flow, as opposed to other camera flows.
     */
    override var cameraFlow: CameraQrScreenArgs.CameraFlow = CameraQrScreenArgs.CameraFlow.CAMERA_FLOW_ADD

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        collectOnStart(viewModel.content) { content ->
            val ivCamera = ViewCameraBinding.bind(binding.ivMainInfo).ivCamera
            content.asMainInfoOnToggleEnabled(ivCamera, ::configureStaticMainInfo)
        }
    }
}
