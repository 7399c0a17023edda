/*
 * Shows the last step of adding a camera: it collects FinalStepState from the view model and
 * redraws the toolbar, main info block, primary button loader, confetti and camera image on every
 * non-null emission. Subclasses supply the concrete view model type, while binding, viewModel and
 * collectOnStart come from the base connection fragment.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.addcamera.finish

import android.animation.Animator
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.view.TextAlignment
import ru.dortavo.smarthome.core.utils.android.views.hide
import ru.dortavo.smarthome.core.utils.android.views.show
import ru.dortavo.smarthome.databinding.ViewCameraBinding
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.base.BaseCameraConnectionFragment
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.view.CameraView
import kotlin.reflect.KClass

abstract class AddCameraFinishFragment<VM : AddCameraFinishViewModel>(
    viewModelClass: KClass<VM>,
) : BaseCameraConnectionFragment<VM>(viewModelClass) {

    override val titleRes: Int = R.string.add_camera_title

    @Suppress("MagicNumber")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Hides the confetti view once its animation finishes so it does not stay over the screen;
        // start, repeat and cancel events are ignored.
        binding.confetti.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) = Unit

            override fun onAnimationEnd(animation: Animator) {
                binding.confetti.hide()
            }

            override fun onAnimationRepeat(animation: Animator) = Unit

            override fun onAnimationCancel(animation: Animator) = Unit
        })
        // The toolbar is set up with no up navigation before the base class runs its own view
        // setup.
        binding.configureToolbar(R.string.add_camera_title, popUpEnabled = false)
        super.onViewCreated(view, savedInstanceState)
        // Null states are skipped, so nothing is drawn until the view model emits a first value.
        collectOnStart(viewModel.state) { state ->
            state?.let { updateView(it) }
        }
    }

    private fun updateView(state: FinalStepState) {
        binding.configureControls(state.confirm, hasFooter = true)
        // The main block always shows the check overlay, and alignment falls back to Center when
        // the state gives none.
        binding.configureMainInfo(
            CameraView.Type(overlay = CameraView.Type.Overlay(R.drawable.ic_check)),
            state.textAlign ?: TextAlignment.Center,
            state.title,
            state.description,
            null,
        )
        if (state.inProgress) {
            binding.primaryButton.enableLoader()
        } else {
            binding.primaryButton.disableLoader()
        }
        // Confetti is shown and restarted on every emitted state with playConfetti true, not only
        // the first one.
        if (state.playConfetti) {
            binding.confetti.show()
            binding.confetti.playAnimation()
        }
        // The camera image sits in a nested layout bound onto ivMainInfo, so it is reached through
        // ViewCameraBinding rather than the main binding.
        val ivCamera: ImageView = ViewCameraBinding.bind(binding.ivMainInfo).ivCamera
        Glide.with(ivCamera).load(state.imageUrl).into(ivCamera)
    }

    /**
     * Returns true for every back press, whatever the current state.
     */
    override fun onBackPressed(): Boolean = true
}
