/*
 * Shows the add-camera step that asks the user to switch on a battery camera. Each content
 * emission goes through asMainInfoOnToggleEnabled, with a fixed battery image and turn-on texts
 * passed as its lambda. The toolbar, a Next control and the circular glow are set up once. Next
 * calls onNextStep on the view model, which leads to the indicator-check screen.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.addcamera.battery.turnon

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.view.TextAlignment
import ru.dortavo.smarthome.core.ui.view.control.ControlUi
import ru.dortavo.smarthome.databinding.ViewCameraBinding
import ru.dortavo.smarthome.features.camera.CameraComponentHolder
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.BaseCameraByConnectionInfoFragment
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.view.CameraView

class BatteryCameraTurnOnFragment : BaseCameraByConnectionInfoFragment<BatteryCameraTurnOnViewModel>(
    BatteryCameraTurnOnViewModel::class
) {

    @get:StringRes override val titleRes: Int = R.string.add_camera_title

    override fun injectDependencies() {
        CameraComponentHolder.cameraFlowScreenComponent.inject(this)
    }

    /**
     * Collection and all binding setup happen before super.onViewCreated, the reverse of the order
     * the indicator fragment uses.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        collectOnStart(viewModel.content) { output ->
            val ivCamera = ViewCameraBinding.bind(binding.ivMainInfo).ivCamera
            output.asMainInfoOnToggleEnabled(ivCamera) {
                configureStaticMainInfo()
            }
        }

        binding.configureToolbar()
        // hasFooter = true shows the single Next control in a footer. Pressing it only delegates
        // to the view model.
        binding.configureControls(
            ControlUi(R.string.camera_connection_next) { viewModel.onNextStep() },
            hasFooter = true
        )
        binding.configureCircularGlow(isVisible = true)

        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * This is the fixed layout: a vertical battery camera image, the turn-on title and the battery
     * description, with the text centred.
     */
    private fun configureStaticMainInfo() {
        binding.configureMainInfo(
            CameraView.Type(R.drawable.img_camera_battery_vertical),
            R.string.camera_connection_turn_on_title,
            R.string.battery_camera_connection_turn_on_description,
            TextAlignment.Center,
            null
        )
    }
}
