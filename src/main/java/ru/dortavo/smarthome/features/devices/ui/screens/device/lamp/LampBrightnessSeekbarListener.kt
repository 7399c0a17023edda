/*
 * Drives the lamp brightness seekbar. While the value moves, it updates the right-hand label (user
 * drags only) and always redraws the fragment's brightness and sun icon. When the drag ends, it
 * sends the rounded value to the view model, as either a brightness level or the HSV value
 * component.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.lamp

import kotlin.math.roundToInt

import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.kit.animatedhorizontalseekbar.AnimatedHorizontalSeekbar
import ru.dortavo.smarthome.core.ui.kit.animatedhorizontalseekbar.AnimatedSeekbarControl
import ru.dortavo.smarthome.features.devices.domain.model.Hsv

/**
 * СЛушатель изменения яркости лампы
 */
class LampBrightnessSeekbarListener(
    private val rightTextControl: AnimatedSeekbarControl,
    private val fragment: LampControlFragment
) : AnimatedHorizontalSeekbar.OnSeekBarChangeListener {
    // Подраздел яркости
    override fun onProgressChanged(
        seekbar: AnimatedHorizontalSeekbar,
        progressWithValueAnimation: Float,
        fromUser: Boolean
    ) {
        // Animated or programmatic progress changes leave the label text as it was.
        if (fromUser) {
            rightTextControl.setRightText(
                fragment.getString(
                    R.string.device_lamp_level,
                    progressWithValueAnimation.toInt()
                )
            )
        }

        fragment.renderLampBrightness(progressWithValueAnimation)

        // toInt truncates, so 42.9 shows here as 42, while onStopTrackingTouch rounds the same
        // progress to 43.
        fragment.renderSunIconPartner(progressWithValueAnimation.toInt())
    }

    override fun onStopTrackingTouch(seekbar: AnimatedHorizontalSeekbar, progress: Float) {
        // When the fragment reports a colour temperature, the level property is updated; otherwise
        // brightness goes out as the HSV value component.
        when (fragment.isColorTempNotNull) {
            true -> fragment.viewModel.updateLampBrightness(progress.roundToInt())
            else -> fragment.viewModel.updateLampHsv(Hsv(value = progress.roundToInt()))
        }
    }

    override fun onStartTrackingTouch(seekbar: AnimatedHorizontalSeekbar) = Unit
}
