/*
 * Help screen in the battery camera Wi-Fi reconnect flow. It shows the vertical battery camera
 * image with a centred title and description about checking the indicator, and one control that
 * calls viewModel.showHelpPage(). The layout is built with the binding helpers of
 * BaseCameraConnectionFragment and uses the plain BaseCameraConnectionViewModel.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.battery.help

import android.view.View
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.view.TextAlignment
import ru.dortavo.smarthome.core.ui.view.control.ControlUi
import ru.dortavo.smarthome.features.camera.CameraComponentHolder
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.base.BaseCameraConnectionFragment
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.base.BaseCameraConnectionViewModel
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.view.CameraView

class ReconnectBatteryCameraIndicatorCheckHelpFragment :
    BaseCameraConnectionFragment<BaseCameraConnectionViewModel>(
        BaseCameraConnectionViewModel::class,
    ) {

    override val titleRes = R.string.help

    /**
     * Injection goes through the same cameraFlowScreenComponent that the other reconnect screens
     * in this package use.
     */
    override fun injectDependencies() {
        CameraComponentHolder.cameraFlowScreenComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) = binding.run {
        configureToolbar()

        configureMainInfo(
            CameraView.Type(R.drawable.img_camera_battery_vertical),
            R.string.battery_camera_indicator_check_help_title,
            R.string.battery_camera_indicator_check_help_description,
            TextAlignment.Center,
            null
        )
        // Only the first slot gets a control, and tapping it asks the view model to open the help
        // page.
        configureControls(
            ControlUi(
                text = R.string.camera_connection_need_help,
                listener = { viewModel.showHelpPage() }
            ),
            null,
            null,
            null,
            true
        )

        // This screen calls the base onViewCreated after it has configured its views, while the QR
        // help screen calls it first.
        super.onViewCreated(view, savedInstanceState)
    }
}
