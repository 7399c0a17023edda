/*
 * Shows a help screen for checking a battery camera's indicator, with a single need-help control.
 * onViewCreated subscribes to the view model's content and configures the toolbar and controls. It
 * calls the base implementation only after that. The main info block comes either from the
 * collected content or from configureStaticMainInfo, which is handed over as the onToggleDisabled
 * callback.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.addcamera.battery.help

import android.os.Bundle
import android.view.View
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.view.TextAlignment
import ru.dortavo.smarthome.core.ui.view.control.ControlUi
import ru.dortavo.smarthome.databinding.ViewCameraBinding
import ru.dortavo.smarthome.features.camera.CameraComponentHolder
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.BaseCameraByConnectionInfoFragment
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.view.CameraView

class BatteryCameraIndicatorCheckHelpFragment :
    BaseCameraByConnectionInfoFragment<BatteryCameraIndicatorCheckHelpViewModel>(BatteryCameraIndicatorCheckHelpViewModel::class) {

    override val titleRes: Int = R.string.help

    override fun injectDependencies() {
        CameraComponentHolder.cameraFlowScreenComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        // Images from the connection info go into the camera image view of the ivMainInfo layout,
        // which is bound here as a ViewCameraBinding.
        viewModel.content.collectOnStart {
            it.asMainInfoOnToggleEnabled(
                connectionInfoImageTarget = ViewCameraBinding.bind(ivMainInfo).ivCamera,
                onToggleDisabled = ::configureStaticMainInfo,
            )
        }

        configureToolbar()
        // Only the first control slot is filled, and it opens the help page through the view
        // model. The three nulls leave the other slots unset.
        this.configureControls(
            ControlUi(
                text = R.string.camera_connection_need_help,
                listener = { viewModel.showHelpPage() }
            ),
            null,
            null,
            null,
            true,
        )

        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * A fixed fallback showing the vertical battery camera image, with the help title and
     * description centred.
     */
    private fun configureStaticMainInfo() = with(binding) {
        this.configureMainInfo(
            CameraView.Type(R.drawable.img_camera_battery_vertical),
            R.string.battery_camera_indicator_check_help_title,
            R.string.battery_camera_indicator_check_help_description,
            TextAlignment.Center,
            null,
        )
    }
}
