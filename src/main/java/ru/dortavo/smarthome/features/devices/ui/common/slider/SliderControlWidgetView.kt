/*
 * Wraps a circular color seek bar with two stacked texts, a percent value and a hint, and
 * cross-fades between them as the slider moves or its state changes. configure turns user drags
 * into percents through SliderConfig and forwards them to the contract callback, while setState,
 * setLoading and setSliderEnabled push outside state in. Every text change runs through one
 * AnimatorSet kept in currentAnimation, which each path cancels before starting its own. The
 * values field remembers what is shown, so repeated drag events with equal values do not restart
 * the fade. Errors and the off state fade both texts out.
 */
package ru.dortavo.smarthome.features.devices.ui.common.slider

import android.animation.Animator
import android.animation.Animator.AnimatorListener
import android.animation.AnimatorSet
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.animator.animator
import ru.dortavo.smarthome.core.ui.kit.colorcircularseekbar.ColorCircularSeekBar
import ru.dortavo.smarthome.databinding.ViewSliderControlWidgetBinding
import ru.dortavo.smarthome.features.devices.ui.common.slider.SliderControlWidgetView.SliderControlWidgetState.SliderValues

class SliderControlWidgetView(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs) {


    /**
     * Last SliderValues rendered. setValues compares against it to decide whether to animate, and
     * hideValues resets it to null.
     */
    private var values: SliderValues? = null
    /**
     * Each text path cancels this before starting a new set, so two sets do not drive the same
     * view's alpha and translation at once.
     */
    private var currentAnimation: AnimatorSet? = null

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this
     * ConstraintLayout when the view is constructed.
     */
    val binding = ViewSliderControlWidgetBinding.inflate(LayoutInflater.from(context), this, true)

    fun configure(
        config: SliderConfig,
        callback: SliderControlWidgetContract
    ) {
        val slider = binding.slider
        // Progress arrives in the config's scale rather than in percent, so every listener call
        // converts it back with scaleToPercent.
        slider.maxValue = config.resolveMaxValue()

        slider.setOnSeekBarChangeListener(object : ColorCircularSeekBar.OnCircularSeekBarChangeListener {
            override fun onProgressChanged(seekBar: ColorCircularSeekBar,  progress: Float, userTouch: Boolean) {
                // Changes reported with userTouch false are ignored here, so text set through
                // setState is not overwritten by this listener.
                if (userTouch) {
                    setValues(resolveValues(config, progress))

                    callback.onUserChangingProgress(config.scaleToPercent(progress))
                }
            }

            override fun onStopTrackingTouch(seekBar: ColorCircularSeekBar, progress: Float) {
                // Release repeats the text update with the final progress before the callback
                // runs, so the view already shows the percent the callback receives.
                setValues(resolveValues(config, progress))

                val percent = config.scaleToPercent(progress)

                // For a border percent, the thumb is re-set to percentToScale of that percent with
                // animation forced, so its position matches the reported percent.
                if (config.isBorderValue(percent)) {
                    slider.setProgressWithForcedAnimation(config.percentToScale(percent))
                }

                callback.onUserChangedProgress(percent)
            }

            override fun onStartTrackingTouch(seekBar: ColorCircularSeekBar?) {}

            // Only reports the seek bar's own on/off flag; this listener does not touch the texts.
            override fun onButtonClick(seekBar: ColorCircularSeekBar?, isSeekBarOn: Boolean) {
                callback.onButtonClicked(isSeekBarOn)
            }
        })
    }

    fun setState(
        state: SliderControlWidgetState,
        animationType: AnimationType = AnimationType.ON_OFF
    ) {
        // Both gradients share COLOR_START; the HOT end color has alpha 70 and the COLD end color
        // has alpha 153.
        val glowEndColor = when (state.colors) {
            GlowColors.HOT -> HOT_COLOR_END
            GlowColors.COLD -> COLD_COLOR_END
        }

        binding.slider.setPointerGlowGradient(COLOR_START, glowEndColor)

        val error = state.error

        // An error skips the on/off and progress updates, so the slider keeps its previous
        // progress while both texts fade out.
        if (error != null) {
            renderError(error)
            hideValues()
        } else {
            // Enabled is forced back on and the icon is passed as null, undoing what renderError
            // set.
            binding.slider.isEnabled = true
            binding.slider.setState(state.isOn, null)
            binding.slider.setProgress(state.progress)

            if (state.isOn) {
                // MODE_CHANGE runs the sequential fade out then in; otherwise showValues runs the
                // slower, delayed cross-fade.
                if (animationType == AnimationType.MODE_CHANGE) {
                    animateChangeMode(state.value)
                } else {
                    showValues(state.value)
                }
            } else {
                hideValues()
            }
        }
    }

    fun setSliderEnabled(isEnabled: Boolean) {
        // The seek bar's own disable flag is separate from isEnabled, which setLoading,
        // renderError and setState change.
        binding.slider.setDisableSlider(!isEnabled)
    }

    fun setLoading(isInProgress: Boolean) {
        val slider = binding.slider
        slider.showSpinner(isInProgress)
        // setLoading(false) sets isEnabled to true even after a blocking error set it to false;
        // whichever call comes last wins.
        slider.isEnabled = !isInProgress
    }

    private fun renderError(error: SliderControlWidgetState.Error) {
        binding.slider.showSpinner(false)
        binding.slider.setState(false, error.icon)
        // Only a non-blocking error leaves the seek bar enabled while the error icon is shown.
        binding.slider.isEnabled = !error.isBlocking
    }

    private fun setValues(what: SliderValues) {
        // True when the incoming values equal the stored ones by data class equality; only then is
        // the fade skipped and only the text rewritten. Dragging from 40% to 41% gives two unequal
        // Value instances, so the fade restarts.
        val isNewValues = what == values

        values = what

        when (what) {
            is SliderValues.Value -> {
                binding.tvSliderValue.text = what.value

                if (!isNewValues) {
                    currentAnimation?.cancel()
                    val animation = AnimatorSet()
                    animation.playTogether(
                        // скрыть подсказку
                        getShowHintAnimation(false),
                        // показать значение
                        getShowValueAnimation(true)
                    )
                    animation.start()
                    currentAnimation = animation
                }
            }

            is SliderValues.ValueWithHint -> {
                binding.tvSliderHint.text = what.hint

                if (!isNewValues) {
                    currentAnimation?.cancel()
                    val animation = AnimatorSet()
                    animation.playTogether(
                        // показать подсказку
                        getShowHintAnimation(true),
                        // скрыть значение
                        getShowValueAnimation(false)
                    )
                    animation.start()
                    currentAnimation = animation
                }
            }
        }
    }

    /**
     * A percent that is a key of hintValuesMap yields ValueWithHint, any other a plain Value; both
     * format the percent with R.string.percents.
     */
    private fun resolveValues(config: SliderConfig, progress: Float): SliderValues {
        val percent = config.scaleToPercent(progress)

        return if (percent in config.hintValuesMap.keys) {
            SliderValues.ValueWithHint(
                value = resources.getString(R.string.percents, percent),
                hint = config.hintValuesMap[percent]!!
            )
        } else {
            SliderValues.Value(value = resources.getString(R.string.percents, percent))
        }
    }

    private fun getShowHintAnimation(isShow: Boolean, duration: Long = DEFAULT_ANIMATION_DURATION, delay: Long = 0L): Animator {
        // Shown targets alpha 1 at translation 0. Hidden targets alpha 0 at translation
        // VIEW_ANIMATION_OFFSET (60). The variable named startValue is the translation target.
        val startValue = if (isShow) 0f else VIEW_ANIMATION_OFFSET
        val endValue = if (isShow) 1f else 0f

        return binding.tvSliderHint
            .animator(
                toAlpha = endValue,
                toTranslationY = startValue
            ).apply {
                // Drag updates use the defaults, 400 ms with no delay. The on/off paths pass 1000
                // ms and a 600 ms delay.
                startDelay = delay
                setDuration(duration)
            }
    }

    private fun getShowValueAnimation(isShow: Boolean, duration: Long = DEFAULT_ANIMATION_DURATION, delay: Long = 0L): Animator {
        val startValue = if (isShow) 0f else VIEW_ANIMATION_OFFSET
        val endValue = if (isShow) 1f else 0f

        // Same targets as getShowHintAnimation, but on tvSliderValue, so one view rises in while
        // the other drops out.
        return binding.tvSliderValue
            .animator(
                toAlpha = endValue,
                toTranslationY = startValue
            ).apply {
                startDelay = delay
                setDuration(duration)
            }
    }

    /**
     * The value and hint fade out together, and only then does the target text fade in. This
     * method cancels and replaces currentAnimation and stores values, so the next setValues
     * compares against the text shown now.
     */
    private fun animateChangeMode(value: SliderValues) {
        values = value
        currentAnimation?.cancel()
        val animation = AnimatorSet()

        val textViewAnimation = when (value) {
            is SliderValues.Value -> {
                getShowValueAnimation(true).apply {
                    addListener(object : AnimatorListener {
                        override fun onAnimationStart(animator: Animator) {
                            // The text changes only when this animator starts, which the set
                            // schedules after both fade-outs end, so the outgoing text is not
                            // replaced while it is still fading.
                            binding.tvSliderValue.text = value.value
                        }
                        override fun onAnimationEnd(animator: Animator) {}
                        override fun onAnimationCancel(animator: Animator) {}
                        override fun onAnimationRepeat(animator: Animator) {}
                    })
                }
            }
            is SliderValues.ValueWithHint -> {
                getShowHintAnimation(true).apply {
                    addListener(object : AnimatorListener {
                        override fun onAnimationStart(animator: Animator) {
                            binding.tvSliderHint.text = value.hint
                        }
                        override fun onAnimationEnd(animator: Animator) {}
                        override fun onAnimationCancel(animator: Animator) {}
                        override fun onAnimationRepeat(animator: Animator) {}
                    })
                }
            }
        }

        // Both texts fade out together over 400 ms, then the chosen view fades in over another 400
        // ms, 800 ms in total.
        animation.play(getShowValueAnimation(false))
            .with(getShowHintAnimation(false))
            .before(textViewAnimation)

        animation.start()
        currentAnimation = animation
    }

    private fun showValues(value: SliderValues) {
        // Stored before animating, so a later drag compares against this value.
        values = value

        when (value) {
            is SliderValues.Value -> {
                currentAnimation?.cancel()
                val animation = AnimatorSet()

                // плавно заменяем текст hint на value
                animation.playTogether(
                    getShowHintAnimation(false, duration = TURN_ON_OFF_ANIMATION_DURATION, delay = TURN_ON_OFF_ANIMATION_DELAY),
                    getShowValueAnimation(true, duration = TURN_ON_OFF_ANIMATION_DURATION, delay = TURN_ON_OFF_ANIMATION_DELAY)
                        .apply {
                            addListener(object : AnimatorListener {
                                override fun onAnimationStart(animator: Animator) {
                                    // The text is set from the start callback instead of at once,
                                    // tying the swap to the fade-in.
                                    binding.tvSliderValue.text = value.value
                                }
                                override fun onAnimationEnd(animator: Animator) {}
                                override fun onAnimationCancel(animator: Animator) {}
                                override fun onAnimationRepeat(animator: Animator) {}
                            })
                        },
                )

                animation.start()
                currentAnimation = animation
            }

            is SliderValues.ValueWithHint -> {
                currentAnimation?.cancel()
                val animation = AnimatorSet()

                animation.playTogether(
                    // плавно заменяем текст value на hint
                    getShowHintAnimation(true, duration = TURN_ON_OFF_ANIMATION_DURATION, delay = TURN_ON_OFF_ANIMATION_DELAY)
                        .apply {
                            addListener(object : AnimatorListener {
                                override fun onAnimationStart(animator: Animator) {
                                    binding.tvSliderHint.text = value.hint
                                }
                                override fun onAnimationEnd(animator: Animator) {}
                                override fun onAnimationCancel(animator: Animator) {}
                                override fun onAnimationRepeat(animator: Animator) {}
                            })
                        },
                    getShowValueAnimation(false, duration = TURN_ON_OFF_ANIMATION_DURATION, delay = TURN_ON_OFF_ANIMATION_DELAY)
                )

                animation.start()
                currentAnimation = animation
            }
        }
    }

    private fun hideValues() {
        // With values null, the next setValues always sees a change and animates, even for the
        // same percent as before.
        values = null
        currentAnimation?.cancel()
        val animation = AnimatorSet()
        animation.playTogether(
            // плавно скрываем текст hint
            getShowHintAnimation(false, duration = TURN_ON_OFF_ANIMATION_DURATION, delay = TURN_ON_OFF_ANIMATION_DELAY),

            // плавно скрываем текст value
            getShowValueAnimation(false, duration = TURN_ON_OFF_ANIMATION_DURATION, delay = TURN_ON_OFF_ANIMATION_DELAY)
        )

        animation.start()
        currentAnimation = animation
    }

    companion object {
        private val COLOR_START = Color.argb(153, 255, 255, 255)
        private val COLD_COLOR_END = Color.argb(153, 0, 133, 255)
        private val HOT_COLOR_END = Color.argb(70, 255, 199, 0)

        private const val DEFAULT_ANIMATION_DURATION = 400L
        private const val TURN_ON_OFF_ANIMATION_DURATION = 1000L
        private const val VIEW_ANIMATION_OFFSET = 60f
        /**
         * 400 + 200 gives 600 ms, the delay used by every on/off and hide animation.
         */
        private const val TURN_ON_OFF_ANIMATION_DELAY = DEFAULT_ANIMATION_DURATION + 200L
    }

    /**
     * Read by setState only when the widget is on and has no error.
     */
    enum class AnimationType {
        ON_OFF,
        MODE_CHANGE
    }

    /**
     * A non-null error takes precedence over isOn, value and progress in setState.
     */
    data class SliderControlWidgetState(
        val isOn: Boolean,
        val value: SliderValues,
        val progress: Float,
        val error: Error? = null,
        val colors: GlowColors,
        val modeUi: ModeUi? = null
    ) {
        data class ModeUi(
            val icon: Int,
            val description: Int
        )

        data class Error(
            val isBlocking: Boolean,
            val icon: Int
        )

        /**
         * Value is drawn in tvSliderValue; ValueWithHint puts its hint in tvSliderHint instead.
         */
        sealed interface SliderValues {
            data class Value(
                val value: String
            ): SliderValues

            data class ValueWithHint(
                val value: String,
                val hint: String
            ): SliderValues
        }
    }

    /**
     * Picks the end color of the pointer glow gradient in setState.
     */
    enum class GlowColors {
        HOT, COLD
    }
}
