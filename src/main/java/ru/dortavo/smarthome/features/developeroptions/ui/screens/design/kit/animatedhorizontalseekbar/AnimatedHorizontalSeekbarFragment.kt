/*
 * Runs a demo screen for the animated horizontal seekbar. On view creation it attaches a settings
 * bottom sheet in a child container, gives the seekbar a starting progress, and mirrors each later
 * progress change into a text label. It then applies every state emitted by the view model to the
 * seekbar's range, step, right text, active flag and icon. The seekbar's configuration arrives
 * only through viewModel.state, while the label is driven only by the seekbar's own change
 * listener.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.animatedhorizontalseekbar

import android.os.Bundle
import android.view.View

import ru.telvolin.design.MTSModalPageBottomSheetFragment
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.ui.content.ContentHandler
import ru.dortavo.smarthome.core.ui.kit.animatedhorizontalseekbar.AnimatedHorizontalSeekbar
import ru.dortavo.smarthome.features.developeroptions.DeveloperOptionsComponentHolder
import ru.dortavo.smarthome.features.developeroptions.impl.R
import ru.dortavo.smarthome.features.developeroptions.impl.databinding.FragmentUiKitAnimatedHorizontalSeekbarBinding
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.animatedhorizontalseekbar.content.AnimatedHorizontalSeekbarState
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.animatedhorizontalseekbar.settings.AnimatedHorizontalSeekbarSettingsFragment
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.settings.BaseUiKitSettingsFragment

class AnimatedHorizontalSeekbarFragment :
    BaseFragment<AnimatedHorizontalSeekbarViewModel>(
        AnimatedHorizontalSeekbarViewModel::class,
        R.layout.fragment_ui_kit_animated_horizontal_seekbar
    ) {

    private companion object {
        /**
         * Set once per view creation, before the first state is handled and before the listener
         * exists.
         */
        private const val DEFAULT_PROGRESS = 25f
    }

    private val binding by viewBinding(FragmentUiKitAnimatedHorizontalSeekbarBinding::class.java)

    override fun injectDependencies() {
        DeveloperOptionsComponentHolder.screenComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupBottomSheet()
        setupSeekBar()
        handleState()
    }

    private fun setupBottomSheet() {
        // The child fragment manager may already hold the sheet after recreation, and this check
        // stops a second sheet from being stacked on it.
        if (childFragmentManager.findFragmentById(R.id.container_ui_kit_animated_horizontal_seekbar) == null) {
        childFragmentManager.beginTransaction()
            .add(
                R.id.container_ui_kit_animated_horizontal_seekbar,
                MTSModalPageBottomSheetFragment(
                    getString(R.string.demo_app_display_settings),
                    isPeekHeightStatic = true,
                    backgroundColor = R.color.background_primary_elevated,
                    content = AnimatedHorizontalSeekbarSettingsFragment()
                )
            )
            .addToBackStack(null)
            .commit()
        }

        // Runs on every view creation, even when the sheet already exists, because the container
        // view is new each time.
        BaseUiKitSettingsFragment.applyModalSettings(binding.containerUiKitAnimatedHorizontalSeekbar)
    }

    private fun setupSeekBar() = with(binding) {
        // The listener is attached only after this call, so this initial value does not reach the
        // label through the callback below.
        animatedSeekBar.setProgress(DEFAULT_PROGRESS)
        animatedSeekBar.setOnSeekBarChangeListener(object : AnimatedHorizontalSeekbar.OnSeekBarChangeListener {
            override fun onStartTrackingTouch(seekBar: AnimatedHorizontalSeekbar) {}

            override fun onProgressChanged(seekBar: AnimatedHorizontalSeekbar, progress: Float, fromUser: Boolean) {
                // Converting to Int drops the fraction, so a progress of 37.9 shows as "37".
                tvAnimatedSeekbarProgress.text = progress.toInt().toString()
            }

            override fun onStopTrackingTouch(seekBar: AnimatedHorizontalSeekbar, progress: Float) {}

        })
    }

    private fun handleState() {
        object : ContentHandler<AnimatedHorizontalSeekbarState> {
            override val lifecycleOwner = this@AnimatedHorizontalSeekbarFragment

            /**
             * isInProgress is ignored, and each emission reapplies every property, so the seekbar
             * always reflects the latest state as a whole.
             */
            override fun showContent(isInProgress: Boolean, content: AnimatedHorizontalSeekbarState) {
                binding.animatedSeekBar.run {
                    setMaxValue(content.maxValue)
                    setMinValue(content.minValue)
                    setStepSize(content.stepSize)
                    setRightText(content.rightText)
                    isActive = content.isActive
                    setIcon(content.icon)
                }
            }
        }.handle(viewModel.state)
    }
}
