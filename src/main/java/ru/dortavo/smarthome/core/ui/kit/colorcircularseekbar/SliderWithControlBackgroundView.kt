/*
 * Shows a slider built from three stacked images: the light, the toner and the button light. Its
 * colour scheme comes from setState, and it fades in or out with setVisibleWithAnimation. setState
 * swaps the drawables of all three images together, so they always show the same scheme. The fade
 * uses the same delay and duration for each view, so the three run in parallel and stay in step.
 */
package ru.dortavo.smarthome.core.ui.kit.colorcircularseekbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import ru.dortavo.smarthome.core.ui.kit.R
import ru.dortavo.smarthome.core.ui.kit.databinding.ViewSliderWithControlBackgroundBinding

/**
 * Содержит в себе 3⃣ элемента. Слайдер с фоновым рисунком, ползунок.
 * @property binding - через binding производится настройка элементов
 * @property animationDelay -  задержка анимации
 * @property animationDuration - длительность анимации
 * @property setState - функция которая позволяет устанавливать состояние слайдера (теплое, холодное, белое)
 * @property BackgroundState - - состояния слайдера с фоновым рисунком (теплое, холодное, белое)
 */
class SliderWithControlBackgroundView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {

    /**
     * Public so callers can reach the slider's child views directly.
     */
    val binding =
        ViewSliderWithControlBackgroundBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    /**
     * With a 200 ms delay and a 1000 ms duration, a fade reaches its target alpha about 1.2 s
     * after the call.
     */
    private val animationDelay = 200L
    private val animationDuration = 1000L

    /**
     * Written as a when expression over the enum, so it must stay exhaustive; adding a
     * BackgroundState entry fails compilation until a branch is added here.
     */
    fun setState(state: BackgroundState) =
        when (state) {
            BackgroundState.HOT -> {
                binding.controlSliderLight.setImageResource(R.drawable.img_slider_control_light_hot)
                binding.controlSliderToner.setImageResource(R.drawable.img_slider_control_toner_hot)
                binding.controlSliderButtonLight.setImageResource(R.drawable.img_slider_control_button_light_hot)
            }
            BackgroundState.COLD -> {
                binding.controlSliderLight.setImageResource(R.drawable.img_slider_control_light_cold)
                binding.controlSliderToner.setImageResource(R.drawable.img_slider_control_toner_cold)
                binding.controlSliderButtonLight.setImageResource(R.drawable.img_slider_control_button_light_cold)
            }
            BackgroundState.WHITE -> {
                binding.controlSliderLight.setImageResource(R.drawable.img_slider_control_light_auto)
                binding.controlSliderToner.setImageResource(R.drawable.img_slider_control_toner_auto)
                binding.controlSliderButtonLight.setImageResource(R.drawable.img_slider_control_button_light_auto)
            }
        }

    fun setVisibleWithAnimation(isVisible: Boolean) {
        setVisibleWithAnimation(binding.controlSliderLight, isVisible)
        setVisibleWithAnimation(binding.controlSliderButtonLight, isVisible)
        setVisibleWithAnimation(binding.controlSliderToner, isVisible)
    }

    /**
     * Only alpha is animated, not the visibility flag, so a faded-out view still takes up its
     * layout space. A new call on the same view replaces any alpha animation still running on it,
     * and the animation starts by itself without an explicit start().
     */
    private fun setVisibleWithAnimation(view: View, isVisible: Boolean) {
        view.animate()
            .setStartDelay(animationDelay)
            .setDuration(animationDuration)
            .alpha(if (isVisible) 1f else 0f)
            .setInterpolator(AccelerateDecelerateInterpolator())
    }

    /**
     * WHITE uses the drawables whose names end in "auto".
     */
    enum class BackgroundState {
        HOT, COLD, WHITE
    }
}
