/*
 * Demo screen for the color circular seekbar. On view creation it adds a modal bottom sheet
 * holding ColorCircularSeekbarSettingsFragment, collects the view model's state and pushes every
 * field into the seekbar, then attaches a listener. Progress changes only update the number label.
 * Button clicks go to the view model, and the new state comes back through the same collection,
 * where setState applies it.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.colorcircularseekbar

import android.os.Bundle
import android.view.View

import ru.telvolin.design.MTSModalPageBottomSheetFragment
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.ui.kit.colorcircularseekbar.ColorCircularSeekBar
import ru.dortavo.smarthome.features.developeroptions.DeveloperOptionsComponentHolder
import ru.dortavo.smarthome.features.developeroptions.impl.R
import ru.dortavo.smarthome.features.developeroptions.impl.databinding.FragmentUiKitColorCircularSeekbarBinding
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.colorcircularseekbar.settings.ColorCircularSeekbarSettingsFragment
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.settings.BaseUiKitSettingsFragment

class ColorCircularSeekbarFragment : BaseFragment<ColorCircularSeekbarViewModel>(
    viewModelClass = ColorCircularSeekbarViewModel::class,
    layoutId = R.layout.fragment_ui_kit_color_circular_seekbar,
) {

    private val binding: FragmentUiKitColorCircularSeekbarBinding by viewBinding(
        FragmentUiKitColorCircularSeekbarBinding::class.java
    )

    override fun injectDependencies() {
        DeveloperOptionsComponentHolder.screenComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBottomSheet()
        handleSeekBarState()
        setSeekBarListeners()
    }

    private fun setupBottomSheet() {
        // Child fragments are restored by the fragment manager when the screen is recreated, so
        // the sheet is added only while the container is empty; otherwise a second sheet would be
        // stacked on the restored one.
        if (childFragmentManager.findFragmentById(R.id.container_ui_kit_color_circular_seekbar) == null) {
        // The transaction is recorded on the child back stack, so popping that stack removes the
        // sheet again.
        childFragmentManager.beginTransaction()
            .add(
                R.id.container_ui_kit_color_circular_seekbar,
                MTSModalPageBottomSheetFragment(
                    title = getString(R.string.demo_app_display_settings),
                    isPeekHeightStatic = true,
                    content = ColorCircularSeekbarSettingsFragment(),
                    backgroundColor = R.color.background_primary_elevated
                ),
            )
            .addToBackStack(null)
            .commit()
        }
        // Runs on every view creation, whether or not the sheet was just added, because the
        // container view is new each time.
        BaseUiKitSettingsFragment.applyModalSettings(binding.containerUiKitColorCircularSeekbar)
    }

    private fun handleSeekBarState() {
        collectOnStart(viewModel.state) { state ->
            state?.let {
                binding.seekbarUiKitColorCircular.apply {
                    setDisableSlider(it.isDisabled)
                    setState(it.isOn, it.errorResId)
                    setPointerGlowGradient(it.startGradientColor, it.endGradientColor)
                    showSpinner(it.showSpinner)
                    setWhitePoint(it.whitePoint)
                }
            }
        }
    }

    private fun setSeekBarListeners() {
        binding.seekbarUiKitColorCircular.setOnSeekBarChangeListener(
            object : ColorCircularSeekBar.OnCircularSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: ColorCircularSeekBar,
                    progress: Float,
                    fromUser: Boolean
                ) {
                    with(binding) {
                        // toInt truncates toward zero, so a progress of 42.9 is shown as 42.
                        tvUiKitColorCircularSeekbar.text = progress.toInt().toString()
                    }
                }

                override fun onButtonClick(seekBar: ColorCircularSeekBar, state: Boolean) {
                    // The seekbar is not toggled here. The view model updates the state, and the
                    // collector in handleSeekBarState applies the new isOn through setState.
                    viewModel.setOnState(state)
                }
            }
        )
    }
}
