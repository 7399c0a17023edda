/*
 * Shows the add-camera waiting step while the camera is being prepared. The screen has a toolbar
 * with no pop-up, a progress item in the footer and a circular glow. The view model tracks
 * progress only between onStart and onStop. Each non-null value from its content flow fills the
 * title, the text and the camera image. Back presses are reported as handled, so this screen keeps
 * them.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.addcamera.prepare

import android.os.Bundle
import android.view.View
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.groupie.decorator.ItemOffsets
import ru.dortavo.smarthome.core.ui.image.ImageLoader
import ru.dortavo.smarthome.databinding.ViewCameraBinding
import ru.dortavo.smarthome.features.camera.CameraComponentHolder
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.Content
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.base.BaseCameraConnectionFragment
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.base.FooterExtraContent
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.view.CameraView

class AddCameraPrepareSettingsFragment :
    BaseCameraConnectionFragment<PrepareSettingsViewModel>(PrepareSettingsViewModel::class) {

    @Inject
    lateinit var imageLoader: ImageLoader

    override val titleRes = R.string.add_camera_title

    private val _content = MutableStateFlow<Content?>(null)
    val content: Flow<Content?> get() = _content

    override fun injectDependencies() = CameraComponentHolder.cameraFlowScreenComponent.inject(this)

    override fun onStart() {
        super.onStart()
        // Tracking restarts on every start and pairs with stopTracking in onStop, so nothing is
        // tracked while the fragment is stopped.
        viewModel.startTracking()
    }

    override fun onStop() {
        viewModel.stopTracking()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        configureToolbar(
            popUpEnabled = false,
        )

        configureControls(
            null,
            null,
            FooterExtraContent(
                content = listOf(ProgressUi()),
                offsets = ItemOffsets(firstItemTopOffset = 24, lastItemBottomOffset = 84),
            ),
            null,
            true,
        )

        configureCircularGlow(isVisible = true)
        // A null content value is ignored, and the screen stays as configured until the view model
        // emits real content.
        collectOnStart(viewModel.content) { content ->
            content?.let {
                configureMainInfo(
                    CameraView.Type(),
                    content.textAlign,
                    content.title,
                    content.text,
                    null,
                )
                // The main info view is bound as a camera view so that its image view can load the
                // picture at content.imageUrl.
                ViewCameraBinding.bind(binding.ivMainInfo).ivCamera.run {
                    imageLoader.with(this)
                        .load(content.imageUrl)
                        .into(this)
                }
            }
        }
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Always returns true, so back presses are marked as consumed by this screen.
     */
    override fun onBackPressed(): Boolean = true
}
