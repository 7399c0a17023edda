/*
 * Shows the camera turn-on step of the add-camera flow. It reads the camera type from the fragment
 * arguments, and that type picks the navigation events and the red or green indicator wording.
 * Content from the view model fills the main info block and loads the step image into the camera
 * image view.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.addcamera.turnon

import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.databinding.ViewCameraBinding
import ru.dortavo.smarthome.features.camera.CameraComponentHolder
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.turnon.AbstractCameraTurnOnFragment
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.view.CameraView
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.AddCameraFlowNavigationEvents

class AddCameraTurnOnFragment :
    AbstractCameraTurnOnFragment<AddCameraTurnOnViewModel>(AddCameraTurnOnViewModel::class) {

    override val titleRes: Int = R.string.add_camera_title

    override val navigationEvents: AddCameraFlowNavigationEvents.TurnOn by lazy {
        // A missing or unparsed camera type falls back to MTS_LANDEDEX for navigation.
        AddCameraFlowNavigationEvents.TurnOn(cameraType = cameraType ?: CameraType.MTS_LANDEDEX)
    }

    /**
     * Zentarix cameras are told to check for a red indicator; all others for green.
     */
    override val checkboxText: Int by lazy {
        // `cameraType` may be null here, and `isZentarixCamera` receives it as is.
        if (CameraType.isZentarixCamera(cameraType)) {
            R.string.camera_connection_indicator_is_red
        } else R.string.camera_connection_indicator_is_green
    }

    override val helpText: Int by lazy {
        // The help text follows the same Zentarix split as the checkbox text.
        if (CameraType.isZentarixCamera(cameraType)) {
            R.string.camera_connection_turn_on_faq_button_red
        } else R.string.camera_connection_turn_on_faq_button
    }

    override fun injectDependencies() = CameraComponentHolder.cameraFlowScreenComponent.inject(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This is assigned before `super.onViewCreated`. The lazy `navigationEvents`,
        // `checkboxText` and `helpText` freeze whatever `cameraType` holds when they are first
        // read.
        cameraType = CameraType.fromString(arguments?.getString("ARG_CAMERA_TYPE"))
        super.onViewCreated(view, savedInstanceState)

        viewModel.content.collectOnStart { content ->
            content?.let {
                binding.configureMainInfo(
                    CameraView.Type(),
                    content.textAlign,
                    content.title,
                    content.text,
                    null,
                )

                // `ivMainInfo` is bound as a `ViewCameraBinding` to reach its inner `ivCamera`.
                // Because `Glide.with` is given that view, the request follows the view's
                // lifecycle.
                with(ViewCameraBinding.bind(binding.ivMainInfo).ivCamera) {
                    Glide.with(this)
                        .load(content.imageUrl)
                        .into(this)
                }
            }
        }
    }
}
