/*
 * Demo screen for the custom horizontal seek bar. The slider and a switch write into the view
 * model. Two flows collected on start write back to the slider, the switch and a value label. User
 * input therefore makes a round trip through the view model before the label and the slider's
 * active state change.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.horizontalseekbar

import android.os.Bundle
import android.view.View

import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.ui.kit.horizontalseekbar.HorizontalSeekbar
import ru.dortavo.smarthome.features.developeroptions.DeveloperOptionsComponentHolder
import ru.dortavo.smarthome.features.developeroptions.impl.R
import ru.dortavo.smarthome.features.developeroptions.impl.databinding.FragmentUiKitHorizontalSeekBarBinding

class HorizontalSeekBarFragment :
    BaseFragment<HorizontalSeekBarViewModel>(
        HorizontalSeekBarViewModel::class,
        R.layout.fragment_ui_kit_horizontal_seek_bar
    ) {
    private val binding by viewBinding(FragmentUiKitHorizontalSeekBarBinding::class.java)

    override fun injectDependencies() {
        DeveloperOptionsComponentHolder.screenComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are attached before collection starts, so values pushed from the flows can
        // fire them again; the equality guards in handleState keep this from looping.
        setupSeekBarListeners()
        setupSwitchListener()
        handleState()
    }

    private fun setupSeekBarListeners() {
        binding.sliderUiKitHorizontalSeekbar.setOnSeekBarChangeListener(object : HorizontalSeekbar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: HorizontalSeekbar, progress: Float, fromUser: Boolean) {
                // Every change is forwarded, whatever fromUser says.
                viewModel.changeProgress(progress)
            }
        })
    }

    private fun setupSwitchListener() {
        binding.switchUiKitHorizontalSeekbar.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setActive(isChecked)
        }
    }

    private fun handleState() {
        collectOnStart(viewModel.progress) { progress ->
            if (binding.sliderUiKitHorizontalSeekbar.progress != progress) binding.sliderUiKitHorizontalSeekbar.setValue(progress)
            // The label shows the float truncated toward zero, so 42.9 is shown as 42.
            binding.tvUiKitHorizontalSeekbarValue.text = progress.toInt().toString()
        }
        collectOnStart(viewModel.isActive) { isActive ->
            if (binding.switchUiKitHorizontalSeekbar.isChecked != isActive) binding.switchUiKitHorizontalSeekbar.isChecked = isActive
            binding.sliderUiKitHorizontalSeekbar.isActive = isActive
        }
    }
}
