/*
 * Shows the waiting screen for the camera firmware step. The view model's tracking starts in
 * onStart and stops in onStop, so it runs only while the fragment is started. When the view is
 * created, the toolbar, controls and glow are set up before the base class's onViewCreated. After
 * that, each non-null content emission fills the main info block and loads the camera image with
 * Glide. The footer holds a single progress item, and onBackPressed always returns true.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.addcamera.firmware

import android.os.Bundle
import android.view.View

import androidx.annotation.StringRes

import com.bumptech.glide.Glide

import kotlin.collections.emptyList

import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.groupie.decorator.ItemOffsets
import ru.dortavo.smarthome.databinding.ViewCameraBinding
import ru.dortavo.smarthome.features.camera.CameraComponentHolder
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.base.BaseCameraConnectionFragment
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.base.FooterExtraContent
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.view.CameraView

/**
 * Экран ожидания: шаг «Прошивка камеры».
 */
class AddCameraFirmwareFragment : BaseCameraConnectionFragment<AddCameraFirmwareViewModel>(
    AddCameraFirmwareViewModel::class
) {
    override fun injectDependencies() {
        CameraComponentHolder.cameraFlowScreenComponent.inject(this)
    }

    @get:StringRes
    override val titleRes: Int = R.string.add_camera_title

    override fun onStart() {
        super.onStart()
        viewModel.startTracking()
    }

    override fun onStop() {
        // Tracking is stopped before super.onStop so that it ends while the fragment is still in
        // the started state.
        viewModel.stopTracking()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        configureToolbar(R.string.add_camera_title, false)
        configureControls(null, null, FooterExtraContent(emptyList(), ItemOffsets()), null, true)
        configureCircularGlow(true)
        super.onViewCreated(view, savedInstanceState)

        collectOnStart(viewModel.content) { content ->
            content ?: return@collectOnStart
            configureMainInfo(
                CameraView.Type(),
                content.textAlign,
                content.title,
                content.text,
                null
            )
            // The main info view is bound as a camera view layout so that its image view can be
            // reached for Glide.
            ViewCameraBinding.bind(ivMainInfo).ivCamera.apply {
                Glide.with(this)
                    .load(content.imageUrl)
                    .into(this)
            }
        }

        // The footer list is replaced with one progress item each time the view is created.
        footerAdapter.updateAsync(listOf(FirmwareProgressUi()))
    }

    override fun onBackPressed(): Boolean {
        return true
    }
}
