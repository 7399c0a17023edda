/*
 * Shows the add-camera step where the user checks that a battery camera's indicator blinks blue.
 * The title, image, checkbox and help texts are overrides that the abstract turn-on base reads.
 * When the view is created, the camera type is read from the arguments. Each content emission from
 * the view model then fills the main info block and loads its image URL with Glide.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.addcamera.battery.indicator

import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.bumptech.glide.Glide
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.databinding.ViewCameraBinding
import ru.dortavo.smarthome.features.camera.CameraComponentHolder
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.turnon.AbstractCameraTurnOnFragment
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.turnon.CameraTurnOnNavigationEvents
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.view.CameraView
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.AddCameraFlowNavigationEvents

class BatteryCameraCheckIndicatorFragment :
    AbstractCameraTurnOnFragment<BatteryCameraCheckIndicatorViewModel>(BatteryCameraCheckIndicatorViewModel::class) {

    @get:StringRes override val titleRes: Int = R.string.add_camera_title
    /**
     * Built lazily on first access, so it keeps whatever cameraType held then. A null type falls
     * back to BATTERY_LANDEDEX, the same default the turn-on view model uses.
     */
    override val navigationEvents: CameraTurnOnNavigationEvents by lazy {
        AddCameraFlowNavigationEvents.TurnOn(cameraType ?: CameraType.BATTERY_LANDEDEX)
    }

    @get:DrawableRes override val cameraImage: Int = R.drawable.img_camera_battery_vertical
    @get:StringRes override val checkboxText: Int = R.string.camera_connection_indicator_blinks_blue
    @get:StringRes override val helpText: Int = R.string.camera_connection_indicator_doesnt_blink_blue

    override fun injectDependencies() {
        CameraComponentHolder.cameraFlowScreenComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is taken from the ARG_CAMERA_TYPE argument after super.onViewCreated has run.
        // navigationEvents captures cameraType only on first access, so it must not be touched
        // before this line if it is to see this value.
        cameraType = CameraType.fromString(arguments?.getString("ARG_CAMERA_TYPE"))

        // A null output or null content is skipped, so the main info block keeps whatever it last
        // showed.
        collectOnStart(viewModel.content) { output ->
            output?.content?.let {
                // CameraView.Type() carries no drawable here, because the picture comes from the
                // Glide load below. The alignment and texts come from the emitted content.
                binding.configureMainInfo(
                    CameraView.Type(),
                    it.textAlign,
                    it.title,
                    it.text,
                    null
                )

                // ivMainInfo is rebound as a camera view to reach its ivCamera image, which then
                // gets the content's image URL.
                with(ViewCameraBinding.bind(binding.ivMainInfo)) {
                    Glide
                        .with(ivCamera)
                        .load(it.imageUrl)
                        .into(ivCamera)
                }
            }
        }
    }
}
