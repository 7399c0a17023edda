/*
 * Shows a door-opener volume slider running from 0 to 10 in steps of 1 and keeps it in sync with
 * the view model. Each slider change goes to viewModel.checkVolume and updates the slider's icon
 * and numeric label. Each value from volumeFlow sets the slider position and label, and shows the
 * sound-off banner only at volume 0. The toolbar back icon and the system back press both call
 * viewModel.back.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.settings.volume

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.ui.kit.animatedhorizontalseekbar.AnimatedHorizontalSeekbar
import ru.dortavo.smarthome.core.ui.navigation.OnBackPressedHandler
import ru.dortavo.smarthome.databinding.FragmentDoorOpenerVolumeSettingsBinding
import ru.dortavo.smarthome.features.devices.DevicesComponentHolder

class DoorOpenerVolumeSettingsFragment :
    BaseFragment<DoorOpenerVolumeSettingsViewModel>(
        viewModelClass = DoorOpenerVolumeSettingsViewModel::class,
        layoutId = R.layout.fragment_door_opener_volume_settings
    ),
    OnBackPressedHandler {

    /**
     * Slider bounds and step; VOLUME_MUTE_VALUE is the volume at which the sound-off banner is
     * shown.
     */
    private companion object {
        const val VOLUME_MAX_VALUE = 10f
        const val VOLUME_MIN_VALUE = 0f
        const val VOLUME_MUTE_VALUE = 0
        const val VOLUME_STEP_SIZE = 1
    }

    private val binding by viewBinding(FragmentDoorOpenerVolumeSettingsBinding::class.java)

    override fun injectDependencies() {
        DevicesComponentHolder.screenComponent.inject(this)
    }

    @Suppress("MagicNumber")
    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        tlbDoorOpenerVolumeSettings.setOnBackIconClickListener {
            viewModel.back()
        }

        with(seekbarVolumeSettingsSlider) {
            setOnSeekBarChangeListener(
                object : AnimatedHorizontalSeekbar.OnSeekBarChangeListener {
                    override fun onStartTrackingTouch(seekBar: AnimatedHorizontalSeekbar) {

                    }

                    override fun onProgressChanged(
                        seekBar: AnimatedHorizontalSeekbar,
                        progress: Float,
                        fromUser: Boolean
                    ) {
                        // The float progress is truncated, so 3.7 would become 3 for the view
                        // model, the icon and the label alike.
                        val progressInt = progress.toInt()
                        // Every change is reported whether or not fromUser is true.
                        viewModel.checkVolume(progressInt)

                        setIcon(mapVolumeToIcon(progressInt))
                        setRightText(progressInt.toString())
                    }

                    override fun onStopTrackingTouch(seekBar: AnimatedHorizontalSeekbar, progress: Float) {
                    }
                }
            )
            setMinValue(VOLUME_MIN_VALUE)
            setMaxValue(VOLUME_MAX_VALUE)
            setStepSize(VOLUME_STEP_SIZE)
            showSeekbarJustActive(true)
        }
        // Emitted volumes set the slider from model state; a volume of 0 shows the banner and any
        // other value hides it.
        collectOnStart(viewModel.volumeFlow) { volume ->
            seekbarVolumeSettingsSlider.setProgress(volume.toFloat())
            seekbarVolumeSettingsSlider.setRightText(volume.toString())

            bannerDoorOpenerVolumeSettingsSoundOff.isVisible = volume == VOLUME_MUTE_VALUE
        }
    }

    override fun onBackPressed(): Boolean {
        viewModel.back()
        return true
    }

    @Suppress("MagicNumber")
    @DrawableRes
    private fun mapVolumeToIcon(volume: Int): Int {
        // Icon buckets: 0 gives the mute icon, 1 to 5 gives medium, and anything else, including 6
        // to 10 or a negative value, gives max.
        return when (volume) {
            0 -> R.drawable.ic_volume_mute_size_24_style_fill
            in 1..5 -> R.drawable.ic_volume_medium_size_24_style_fill
            else -> R.drawable.ic_volume_max_size_24_style_fill
        }
    }
}
