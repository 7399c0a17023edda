/*
 * Handles the lamp saturation seekbar. During user drags it updates the right-hand label, and on
 * release it sends the rounded progress as the HSV saturation.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.lamp

import kotlin.math.roundToInt

import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.kit.animatedhorizontalseekbar.AnimatedHorizontalSeekbar
import ru.dortavo.smarthome.core.ui.kit.animatedhorizontalseekbar.AnimatedSeekbarControl
import ru.dortavo.smarthome.features.devices.domain.model.Hsv

/**
 * слушатель насыщенности цвета лампы
 */
class LampSeekbarListener(
    private val rightTextControl: AnimatedSeekbarControl,
    private val fragment: LampControlFragment
) : AnimatedHorizontalSeekbar.OnSeekBarChangeListener {
    /**
     * Unlike the brightness listener, nothing on the lamp is redrawn while moving; only the label
     * changes, and only for user input.
     */
    override fun onProgressChanged(
        seekbar: AnimatedHorizontalSeekbar,
        progressWithValueAnimation: Float,
        fromUser: Boolean
    ) {
        if (fromUser) {
            rightTextControl.setRightText(
                fragment.getString(
                    R.string.device_lamp_level,
                    progressWithValueAnimation.toInt()
                )
            )
        }
    }

    override fun onStopTrackingTouch(seekbar: AnimatedHorizontalSeekbar, progress: Float) {
        // Only saturation is passed, so the other Hsv fields keep their default arguments; for
        // example, 49.6 is sent as 50.
        fragment.viewModel.updateLampHsv(Hsv(saturation = progress.roundToInt()))
    }

    /**
     * Touch start needs no handling.
     */
    override fun onStartTrackingTouch(seekbar: AnimatedHorizontalSeekbar) = Unit
}
