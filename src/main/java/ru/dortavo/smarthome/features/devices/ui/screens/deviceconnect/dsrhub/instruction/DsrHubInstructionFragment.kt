/*
 * Renders the instruction screen from the view model's ui flow. Each non-null InstructionUI
 * emission rewrites the title, text, button, checkmark, both images and the confetti view, so the
 * screen always mirrors the latest state. Button taps go back to the view model through onAction.
 * Images come either from app resources or from a URL through the injected image loader.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.instruction

import android.animation.Animator
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import javax.inject.Inject
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.ui.image.ImageLoader
import ru.dortavo.smarthome.core.ui.view.applyAlignment
import ru.dortavo.smarthome.core.utils.android.toDp
import ru.dortavo.smarthome.core.utils.android.views.hide
import ru.dortavo.smarthome.databinding.FragmentDsrHubInstructionBinding
import ru.dortavo.smarthome.features.devices.DevicesComponentHolder
import ru.dortavo.smarthome.features.devices.domain.model.InstructionImage
import ru.dortavo.smarthome.features.devices.manager.wifi.wifiManagerApi
import ru.dortavo.smarthome.features.devices.utils.deviceImageError

class DsrHubInstructionFragment :
    BaseFragment<DsrHubInstructionViewModel>(
        viewModelClass = DsrHubInstructionViewModel::class,
        layoutId = R.layout.fragment_dsr_hub_instruction
    ) {

    @Inject
    lateinit var imageLoader: ImageLoader

    private val binding by viewBinding(FragmentDsrHubInstructionBinding::class.java)

    override fun injectDependencies() = DevicesComponentHolder.screenComponent.inject(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Connects the view model's SSID scan event to the wifi helper and sends scan results back
        // through takeSsidResult.
        wifiManagerApi(
            scanSsidEvent = viewModel.fetchSsidEvent,
            scanSsidResult = viewModel::takeSsidResult
        )
        collectOnStart(viewModel.ui) {
            // A null state means there is nothing to render yet, so the views keep whatever they
            // last showed.
            it ?: return@collectOnStart
            updateTitle(it)
            updateText(it)
            updateNextButton(it)
            updateCheckMark(it)
            updateImage(it)
            updateImageBackground(it)
            binding.lavDsrHubInstructionConfetti.run {
                // The animation starts only when confetti is enabled. Visibility is set on every
                // emission, so a disabled state hides the view outright.
                if (it.isConfettiEnabled) showConfetti()
                isVisible = it.isConfettiEnabled
            }
        }
    }

    private fun updateTitle(ui: InstructionUI) = with(binding) {
        tvDsrHubInstructionTitle.text = ui.title
    }

    private fun updateText(ui: InstructionUI) = with(binding) {
        tvDsrHubInstructionText.apply {
            text = ui.text
            applyAlignment(ui.textAlign)
        }
    }

    private fun updateNextButton(ui: InstructionUI) = with(binding) {
        btnDsrHubInstructionNext.apply {
            // The listener is set again on each emission and always calls onAction, so the view
            // model decides what the button does for the current step.
            setOnSingleClickListener { viewModel.onAction() }
            setText(ui.buttonText)
            if (ui.isLoaderEnabled) enableLoader() else disableLoader()
        }
    }

    private fun updateCheckMark(ui: InstructionUI) = with(binding) {
        // The checkmark and the gradient background are mutually exclusive: exactly one of them is
        // visible.
        layoutDsrHubInstructionCheckmark.root.isVisible = ui.isCheckmarkShown
        ivDsrHubInstructionGradient.isVisible = !ui.isCheckmarkShown
    }

    private fun updateImage(ui: InstructionUI) = with(binding) {
        val imgView = ivDsrHubInstructionIcon
        setImage(imgView, ui.image)
        // Width and height pass through toDp before they are applied, so Pair(120, 80) gives toDp
        // of 120 by toDp of 80. With null sizes, the view keeps its last applied size.
        ui.sizes?.let { (width, height) ->
            imgView.layoutParams.apply {
                this.width = width.toDp
                this.height = height.toDp
            }.let(imgView::setLayoutParams)
            imgView.requestLayout()
        }
    }

    private fun updateImageBackground(ui: InstructionUI) {
        // The background image is loaded even while the checkmark hides the gradient view.
        setImage(binding.ivDsrHubInstructionGradient, ui.imageBackground)
    }

    private fun setImage(imageView: ImageView, image: InstructionImage) {
        when (image) {
            is InstructionImage.ResourcesImage -> imageView.setImageResource(image.resId)
            is InstructionImage.RemoteImage -> imageLoader
                .with(imageView)
                .load(image.url)
                .deviceImageError()
                .into(imageView)
        }
    }

    private fun showConfetti() = with(binding) {
        lavDsrHubInstructionConfetti.apply {
            setAnimation(R.raw.flapandconfetti)

            // Hides the view once the animation ends, so the confetti plays only once per call,
            // even while isConfettiEnabled stays true.
            addAnimatorListener(
                object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) = Unit
                    override fun onAnimationRepeat(animation: Animator) = Unit
                    override fun onAnimationEnd(animation: Animator) {
                        binding.lavDsrHubInstructionConfetti.hide()
                    }

                    override fun onAnimationCancel(animation: Animator) = Unit
                }
            )
            playAnimation()
        }
    }
}
