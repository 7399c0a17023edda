/*
 * Drives the control screen for one lamp. It shows a circular seekbar for color temperature or
 * hue, horizontal seekbars for brightness and saturation, a mode switcher, and decorative "toner"
 * views tinted to match the chosen color. Each LampControlUi arrives in showContent, which checks
 * availability, fills the controls for the lamp's lampCommonType, sets the circular seekbar's
 * range, and then calls renderState to show, hide or animate the views. User input flows back
 * through listener callbacks: these re-tint the toners and update labels while dragging, but send
 * values to the view model only on release or click. Shared state links the steps:
 * isColorTempNotNull selects temperature or hue mode, isNeedShowToner gates tinting, and
 * currentAnimator holds the one running AnimatorSet.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.lamp

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import androidx.core.view.isVisible
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import javax.inject.Inject
import kotlin.math.roundToInt
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle
import ru.dortavo.smarthome.core.ui.animator.animator
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.ui.content.ContentHandler
import ru.dortavo.smarthome.core.ui.kit.animatedhorizontalseekbar.AnimatedHorizontalSeekbar
import ru.dortavo.smarthome.core.ui.kit.colorcircularseekbar.ColorCircularSeekBar
import ru.dortavo.smarthome.core.utils.android.views.addOnClickListener
import ru.dortavo.smarthome.core.utils.android.views.hide
import ru.dortavo.smarthome.core.utils.android.views.show
import ru.dortavo.smarthome.databinding.FragmentLampControlBinding
import ru.dortavo.smarthome.features.devices.DevicesComponentHolder
import ru.dortavo.smarthome.features.devices.domain.model.Hsv
import ru.dortavo.smarthome.features.devices.ui.screens.widget.modehorizontalswitcher.ModeLampEnum

/**
 * Fragment bound to LampControlViewModel and fragment_lamp_control, and also the ContentHandler
 * for LampControlUi, so it both owns the screen and renders each content update.
 */
class LampControlFragment :
    BaseFragment<LampControlViewModel>(
        LampControlViewModel::class,
        R.layout.fragment_lamp_control
    ),
    ContentHandler<LampControlUi> {

    /**
     * Timing, range and color tables shared by every instance; all toner colors carry the same
     * alpha.
     */
    companion object {

        /**
         * Stagger delays that offset sibling animations, so views enter one after another rather
         * than all at once.
         */
        private const val DELAY_100 = 100L
        private const val DELAY_200 = 200L
        /**
         * Length in milliseconds of every switch-on and switch-off view animation.
         */
        private const val DURATION = 1000L

        private const val INITIAL_PROGRESS = 0f
        private const val MIN_PROGRESS = 0f
        /**
         * White point given to the circular seekbar in hue mode, where no white point applies.
         */
        private const val DEFAULT_WHITE_POINT = 0
        /**
         * Inclusive upper bound for the half-sun icon on the partner brightness seekbar: 74 shows
         * the half icon and 75 the full one.
         */
        private const val AVERAGE_BRIGHTNESS_VALUE = 74
        private const val DEFAULT_PROPERTY_VALUE = 100
        private const val CHANGE_TEXT_ANIMATION_DURATION = 400L
        /**
         * Pixel distance that views slide through as they fade in or out; the text swap animations
         * also use it.
         */
        private const val OFFSET = 60f
        /**
         * Alpha given to every toner color; blendColors always reapplies it, whatever alpha its
         * inputs carry.
         */
        private const val COLOR_OPACITY = 41

        /**
         * The partner brightness and saturation seekbars both run 1..100 in whole steps, so the
         * lowest level sent is 1, never 0.
         */
        private const val PARTNER_SEEKBAR_MIN_VALUE = 1f
        private const val PARTNER_SEEKBAR_MAX_VALUE = 100f
        private const val PARTNER_SEEKBAR_STEP = 1

        /**
         * Circular seekbar maximum in hue mode. renderLampColor tests for exactly this maximum to
         * choose hue tinting over white tinting.
         */
        private const val COLOR_LAMP_MAX_VALUE = 360f
        /**
         * Hue circle is cut into eight equal segments of 45°, which is 0.125 of the normalized
         * progress each.
         */
        private const val COLOR_LAMP_SEGMENT_COUNT = 8

        /**
         * Brightness bands for the sun icon; any value below 1 falls through to the "off" icon.
         */
        private val FULL_BRIGHTNESS_RANGE = 75..Int.MAX_VALUE
        private val AVERAGE_BRIGHTNESS_RANGE = 1..74

        /**
         * Start/end pairs for the upper big toner. The yellow, white and blue entries are used
         * only in white mode, as the three stops of a TonerColors gradient.
         */
        private val BIG_TONER_UPPER_YELLOW_START_COLOR = Color.argb(COLOR_OPACITY, 255, 219, 89)
        private val BIG_TONER_UPPER_YELLOW_END_COLOR = Color.argb(COLOR_OPACITY, 36, 65, 171)
        private val BIG_TONER_UPPER_WHITE_START_COLOR = Color.argb(COLOR_OPACITY, 140, 140, 140)
        private val BIG_TONER_UPPER_WHITE_END_COLOR = Color.argb(COLOR_OPACITY, 105, 137, 253)
        private val BIG_TONER_UPPER_BLUE_START_COLOR = Color.argb(COLOR_OPACITY, 0, 133, 255)
        private val BIG_TONER_UPPER_BLUE_END_COLOR = Color.argb(COLOR_OPACITY, 36, 65, 171)

        /**
         * Start and end are equal, so the red hue segments show one solid color instead of a
         * gradient.
         */
        private val BIG_TONER_UPPER_RED_START_COLOR = Color.argb(COLOR_OPACITY, 171, 36, 36)
        private val BIG_TONER_UPPER_RED_END_COLOR = Color.argb(COLOR_OPACITY, 171, 36, 36)

        private val BIG_TONER_UPPER_PURPLE_START_COLOR = Color.argb(COLOR_OPACITY, 212, 59, 246)
        private val BIG_TONER_UPPER_PURPLE_END_COLOR = Color.argb(COLOR_OPACITY, 151, 67, 250)

        private val BIG_TONER_UPPER_BLUE_2_START_COLOR = Color.argb(COLOR_OPACITY, 48, 82, 255)
        private val BIG_TONER_UPPER_BLUE_2_END_COLOR = Color.argb(COLOR_OPACITY, 65, 123, 255)

        private val BIG_TONER_UPPER_LIGHT_GREEN_START_COLOR = Color.argb(COLOR_OPACITY, 47, 169, 221)
        private val BIG_TONER_UPPER_LIGHT_GREEN_END_COLOR = Color.argb(COLOR_OPACITY, 28, 169, 127)

        private val BIG_TONER_UPPER_GREEN_START_COLOR = Color.argb(COLOR_OPACITY, 47, 191, 113)
        private val BIG_TONER_UPPER_GREEN_END_COLOR = Color.argb(COLOR_OPACITY, 98, 169, 28)

        private val BIG_TONER_UPPER_YELLOW_2_START_COLOR = Color.argb(COLOR_OPACITY, 191, 177, 47)
        private val BIG_TONER_UPPER_YELLOW_2_END_COLOR = Color.argb(COLOR_OPACITY, 169, 96, 28)

        private val BIG_TONER_UPPER_ORANGE_START_COLOR = Color.argb(COLOR_OPACITY, 191, 99, 47)
        private val BIG_TONER_UPPER_ORANGE_END_COLOR = Color.argb(COLOR_OPACITY, 169, 28, 28)



        /**
         * Lower big toner colors, arranged like the upper set: white-mode stops first, then the
         * hue-segment pairs.
         */
        private val BIG_TONER_LOWER_YELLOW_START_COLOR = Color.argb(COLOR_OPACITY, 249, 238, 210)
        private val BIG_TONER_LOWER_YELLOW_END_COLOR = Color.argb(COLOR_OPACITY, 194, 48, 4)
        private val BIG_TONER_LOWER_WHITE_START_COLOR = Color.argb(COLOR_OPACITY, 180, 180, 180)
        private val BIG_TONER_LOWER_WHITE_END_COLOR = Color.argb(COLOR_OPACITY, 150, 150, 150)
        private val BIG_TONER_LOWER_BLUE_START_COLOR = Color.argb(COLOR_OPACITY, 145, 176, 255)
        private val BIG_TONER_LOWER_BLUE_END_COLOR = Color.argb(COLOR_OPACITY, 36, 106, 171)

        private val BIG_TONER_LOWER_RED_START_COLOR = Color.argb(COLOR_OPACITY, 171, 36, 36)
        private val BIG_TONER_LOWER_RED_END_COLOR = Color.argb(COLOR_OPACITY, 171, 36, 36)

        private val BIG_TONER_LOWER_PURPLE_START_COLOR = Color.argb(COLOR_OPACITY, 137, 29, 146)
        private val BIG_TONER_LOWER_PURPLE_END_COLOR = Color.argb(COLOR_OPACITY, 101, 22, 83)

        private val BIG_TONER_LOWER_BLUE_2_START_COLOR = Color.argb(COLOR_OPACITY, 29, 40, 146)
        private val BIG_TONER_LOWER_BLUE_2_END_COLOR = Color.argb(COLOR_OPACITY, 47, 22, 101)

        private val BIG_TONER_LOWER_LIGHT_GREEN_START_COLOR = Color.argb(COLOR_OPACITY, 29, 111, 146)
        private val BIG_TONER_LOWER_LIGHT_GREEN_END_COLOR = Color.argb(COLOR_OPACITY, 16, 63, 89)

        private val BIG_TONER_LOWER_GREEN_START_COLOR = Color.argb(COLOR_OPACITY, 19, 153, 65)
        private val BIG_TONER_LOWER_GREEN_END_COLOR = Color.argb(COLOR_OPACITY, 38, 88, 20)

        private val BIG_TONER_LOWER_YELLOW_2_START_COLOR = Color.argb(COLOR_OPACITY, 153, 147, 19)
        private val BIG_TONER_LOWER_YELLOW_2_END_COLOR = Color.argb(COLOR_OPACITY, 88, 45, 20)

        private val BIG_TONER_LOWER_ORANGE_START_COLOR = Color.argb(COLOR_OPACITY, 153, 59, 19)
        private val BIG_TONER_LOWER_ORANGE_END_COLOR = Color.argb(COLOR_OPACITY, 88, 20, 20)



        /**
         * Single colors for the small toner. The first three are white-mode stops; the rest form
         * the hue ramp in SMALL_TONER_COLORS.
         */
        private val SMALL_TONER_YELLOW_COLOR = Color.argb(COLOR_OPACITY, 255, 227, 172)
        private val SMALL_TONER_WHITE_COLOR = Color.argb(COLOR_OPACITY, 210, 210, 210)
        private val SMALL_TONER_BLUE_COLOR = Color.argb(COLOR_OPACITY, 36, 106, 171)

        private val SMALL_TONER_RED_COLOR = Color.argb(COLOR_OPACITY, 255, 31, 0)
        private val SMALL_TONER_PURPLE_COLOR = Color.argb(COLOR_OPACITY, 219, 0, 255)
        private val SMALL_TONER_BLUE_2_COLOR = Color.argb(COLOR_OPACITY, 48, 82, 255)
        private val SMALL_TONER_LIGHT_GREEN_COLOR = Color.argb(COLOR_OPACITY, 121, 243, 216)
        private val SMALL_TONER_GREEN_COLOR = Color.argb(COLOR_OPACITY, 58, 236, 75)
        private val SMALL_TONER_YELLOW_2_COLOR = Color.argb(COLOR_OPACITY, 255, 221, 41)
        private val SMALL_TONER_ORANGE_COLOR = Color.argb(COLOR_OPACITY, 255, 131, 6)



        /**
         * Circle toner gradients, used only by renderWhiteLamp; hue mode leaves the circle toner's
         * colors as they were.
         */
        private val CIRCLE_TONER_YELLOW_START_COLOR = Color.argb(COLOR_OPACITY, 235, 210, 173)
        private val CIRCLE_TONER_YELLOW_END_COLOR = Color.argb(COLOR_OPACITY, 194, 48, 4)
        private val CIRCLE_TONER_WHITE_START_COLOR = Color.argb(COLOR_OPACITY, 200, 200, 200)
        private val CIRCLE_TONER_WHITE_END_COLOR = Color.argb(COLOR_OPACITY, 102, 180, 252)
        private val CIRCLE_TONER_BLUE_START_COLOR = Color.argb(COLOR_OPACITY, 145, 176, 255)
        private val CIRCLE_TONER_BLUE_END_COLOR = Color.argb(COLOR_OPACITY, 0,133, 255)


        /**
         * One start/end pair per 45° hue segment, indexed by getBlendedColor; red sits at both
         * ends so that 0° and 360° look the same.
         */
        private val BIG_TONER_UPPER_COLORS = arrayOf(
            BIG_TONER_UPPER_RED_START_COLOR to BIG_TONER_UPPER_RED_END_COLOR,  // 0-45°
            BIG_TONER_UPPER_ORANGE_START_COLOR to BIG_TONER_UPPER_ORANGE_END_COLOR,  // 45-90°
            BIG_TONER_UPPER_YELLOW_2_START_COLOR to BIG_TONER_UPPER_YELLOW_2_END_COLOR,  // 90-135°
            BIG_TONER_UPPER_GREEN_START_COLOR to BIG_TONER_UPPER_GREEN_END_COLOR,  // 135-180°
            BIG_TONER_UPPER_LIGHT_GREEN_START_COLOR to BIG_TONER_UPPER_LIGHT_GREEN_END_COLOR,  // 180-225°
            BIG_TONER_UPPER_BLUE_2_START_COLOR to BIG_TONER_UPPER_BLUE_2_END_COLOR,  // 225-270°
            BIG_TONER_UPPER_PURPLE_START_COLOR to BIG_TONER_UPPER_PURPLE_END_COLOR,  // 270-315°
            BIG_TONER_UPPER_RED_START_COLOR to BIG_TONER_UPPER_RED_END_COLOR // 315-360°
        )

        /**
         * Lower toner counterpart of BIG_TONER_UPPER_COLORS, with the same segment order and red
         * at both ends.
         */
        private val BIG_TONER_LOWER_COLORS = arrayOf(
            BIG_TONER_LOWER_RED_START_COLOR to BIG_TONER_LOWER_RED_END_COLOR,  // 0-45°
            BIG_TONER_LOWER_ORANGE_START_COLOR to BIG_TONER_LOWER_ORANGE_END_COLOR,  // 45-90°
            BIG_TONER_LOWER_YELLOW_2_START_COLOR to BIG_TONER_LOWER_YELLOW_2_END_COLOR,  // 90-135°
            BIG_TONER_LOWER_GREEN_START_COLOR to BIG_TONER_LOWER_GREEN_END_COLOR,  // 135-180°
            BIG_TONER_LOWER_LIGHT_GREEN_START_COLOR to BIG_TONER_LOWER_LIGHT_GREEN_END_COLOR,  // 180-225°
            BIG_TONER_LOWER_BLUE_2_START_COLOR to BIG_TONER_LOWER_BLUE_2_END_COLOR,  // 225-270°
            BIG_TONER_LOWER_PURPLE_START_COLOR to BIG_TONER_LOWER_PURPLE_END_COLOR,  // 270-315°
            BIG_TONER_LOWER_RED_START_COLOR to BIG_TONER_LOWER_RED_END_COLOR // 315-360°
        )

        /**
         * Single colors, one per segment. The small toner blends entry i toward entry i+1, so
         * neighbours form the gradient; the last segment blends red into itself.
         */
        private val SMALL_TONER_COLORS = arrayOf(
            SMALL_TONER_RED_COLOR,
            SMALL_TONER_ORANGE_COLOR,
            SMALL_TONER_YELLOW_2_COLOR,
            SMALL_TONER_GREEN_COLOR,
            SMALL_TONER_LIGHT_GREEN_COLOR,
            SMALL_TONER_BLUE_2_COLOR,
            SMALL_TONER_PURPLE_COLOR,
            SMALL_TONER_RED_COLOR
        )
    }

    /**
     * Three gradient stops for white mode: startColor at progress 0, middleColor at the white
     * point, endColor at the seekbar maximum.
     */
    private data class TonerColors(
        val startColor: Int,
        val middleColor: Int,
        val endColor: Int
    )

    @Inject
    lateinit var featureToggle: FeatureToggle

    private val binding by viewBinding(FragmentLampControlBinding::class.java)

    /**
     * Stays false while a switch-on/off animation is pending (isNeedAnimateSwitch), so progress
     * changes caused by showContent do not trigger the text swap animation.
     */
    private var isNeedAnimateText = false
    /**
     * Mirrors content.state; both tinting functions return early while the lamp is off, so toner
     * colors freeze until it is on again.
     */
    private var isNeedShowToner = false
    /**
     * The last AnimatorSet from startAnimator. It is cancelled before a new set starts and in
     * onStop, so two view animation sets never fight over the same views.
     */
    private var currentAnimator: Animator? = null

    /**
     * Hand-off between startChangeTextAnimation and the hide animation's end listener: the label
     * applied once the old text has faded out.
     */
    private var newTextColor = ""

    /**
     * True means the circular seekbar edits color temperature, with colorCount as its maximum;
     * false means hue 0..360 plus a saturation seekbar. showContent recomputes it before anything
     * reads it, and onStopTrackingTouch uses it to pick updateLampColor or updateLampHsv.
     */
    internal var isColorTempNotNull = true

    /**
     * Runs 0→1 over 1000 ms; the offset is 60·(1−value), so at value 0.5 the warm button sits 30
     * px below rest and is half transparent. start() plays it on switch-on and reverse() on
     * switch-off, and it also fades both dividers.
     */
    private val warmButtonAnimator = ValueAnimator.ofFloat(MIN_PROGRESS, 1f).apply {
        duration = DURATION
        addUpdateListener {
            val value = it.animatedValue as Float
            val offset = (OFFSET * (1 - value))
            binding.ivButtonWarmColor.translationY = offset
            binding.tvButtonWarmColor.translationY = offset

            binding.dividerLeft.alpha = value
            binding.dividerRight.alpha = value
            binding.ivButtonWarmColor.alpha = value
            binding.tvButtonWarmColor.alpha = value
        }
    }

    /**
     * Same slide-and-fade as the warm button but for the mode label, with no delay.
     */
    private val textModeAnimator = ValueAnimator.ofFloat(MIN_PROGRESS, 1f).apply {
        duration = DURATION
        addUpdateListener {
            val value = it.animatedValue as Float
            val offset = (OFFSET * (1 - value))

            binding.tvMode.translationY = offset
            binding.tvMode.alpha = value
        }
    }

    /**
     * Starts 100 ms after the warm button, so the three preset buttons arrive in sequence.
     */
    private val whiteButtonAnimator = ValueAnimator.ofFloat(MIN_PROGRESS, 1f).apply {
        duration = DURATION
        startDelay = DELAY_100
        addUpdateListener {
            val value = it.animatedValue as Float
            val offset = (OFFSET * (1 - value))
            binding.ivButtonWhiteColor.translationY = offset
            binding.tvButtonWhiteColor.translationY = offset
            binding.ivButtonWhiteColor.alpha = value
            binding.tvButtonWhiteColor.alpha = value
        }
    }

    /**
     * Starts 200 ms after the warm button, making it the last of the three.
     */
    private val coldButtonAnimator = ValueAnimator.ofFloat(MIN_PROGRESS, 1f).apply {
        duration = DURATION
        startDelay = DELAY_200
        addUpdateListener {
            val value = it.animatedValue as Float
            val offset = (OFFSET * (1 - value))
            binding.ivButtonColdColor.translationY = offset
            binding.tvButtonColdColor.translationY = offset
            binding.ivButtonColdColor.alpha = value
            binding.tvButtonColdColor.alpha = value
        }
    }

    /**
     * First half of the label swap: it moves the text 60 px down, speeding up as it goes.
     */
    private val textSlideDownAnimation =
        TranslateAnimation(0f, 0f, 0f, OFFSET).apply {
            duration = CHANGE_TEXT_ANIMATION_DURATION
            interpolator = AccelerateInterpolator()
        }

    /**
     * Shrinks the label vertically to 80% around pivot (0, 0), so it squashes toward its top edge
     * while sliding away.
     */
    private val textScaleAnimation =
        ScaleAnimation(1f, 1f, 1f, 0.8f, 0f, 0f).apply {
            duration = CHANGE_TEXT_ANIMATION_DURATION
            interpolator = AccelerateInterpolator()
        }

    /**
     * Fades alpha from 1 to 0 over the same 400 ms as the slide.
     */
    private val textFadeInAnimation =
        AlphaAnimation(1f, 0f).apply {
            duration = CHANGE_TEXT_ANIMATION_DURATION
        }

    /**
     * Second half of the swap: the new text slides back from 60 px below and slows down as it
     * arrives.
     */
    private val textSlideUpAnimation =
        TranslateAnimation(0f, 0f, OFFSET, 0f).apply {
            duration = CHANGE_TEXT_ANIMATION_DURATION
            interpolator = DecelerateInterpolator()
        }

    private val textFadeOutAnimation =
        AlphaAnimation(0f, 1f).apply {
            duration = CHANGE_TEXT_ANIMATION_DURATION
        }

    /**
     * AnimationSet(false) lets each child keep its own interpolator. The text changes only in
     * onAnimationEnd, while the label is invisible, and the show set is then chained directly.
     */
    private val textHideAnimationSet =
        AnimationSet(false).apply {
            addAnimation(textScaleAnimation)
            addAnimation(textFadeInAnimation)
            addAnimation(textSlideDownAnimation)
            setAnimationListener(
                object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {
                    }

                    override fun onAnimationEnd(animation: Animation?) {
                        binding.tvMode.text = newTextColor
                        // Drops the finished hide set from the view before the show set starts, so
                        // the two sets never apply at the same time.
                        binding.tvMode.clearAnimation()
                        binding.tvMode.startAnimation(textShowAnimationSet)
                    }

                    override fun onAnimationRepeat(animation: Animation?) {
                    }
                }
            )
        }

    private val textShowAnimationSet =
        AnimationSet(false).apply {
            addAnimation(textSlideUpAnimation)
            addAnimation(textFadeOutAnimation)
        }

    /**
     * Passes errors to BaseFragment's handling.
     */
    override fun onError(throwable: Throwable) = super<BaseFragment>.onError(throwable)

    override fun injectDependencies() {
        // Fills the @Inject fields from the devices screen component.
        DevicesComponentHolder.screenComponent.inject(this)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Sends a screen tracking event, then passes deviceInfo to handle, the ContentHandler
        // entry point for LampControlUi content.
        viewModel.trackScreenEvent()
        handle(viewModel.deviceInfo)

        (parentFragment?.view as? SwipeRefreshLayout)?.isEnabled = false

        binding.apply {
            // Each preset button sends its command and also moves the seekbar locally: warm to 0,
            // white to the seekbar's white point, cold to its maximum.
            lampButtonWarmColor.setOnClickListener {
                viewModel.setMinTemperatureColor()
                colorSeekbar.setProgress(MIN_PROGRESS)
            }
            lampButtonWhiteColor.setOnClickListener {
                viewModel.setWhiteTemperatureColor()
                colorSeekbar.setProgress(colorSeekbar.getWhitePoint().toFloat())
            }
            lampButtonColdColor.setOnClickListener {
                viewModel.setMaxTemperatureColor()
                colorSeekbar.setProgress(colorSeekbar.getMaxValue())
            }

            colorSeekbar.setOnSeekBarChangeListener(
                object : ColorCircularSeekBar.OnCircularSeekBarChangeListener {
                    override fun onProgressChanged(
                        seekBar: ColorCircularSeekBar?,
                        progress: Float,
                        fromUser: Boolean
                    ) {
                        // Toners are tinted before the guard, so they follow every change; a NaN
                        // or zero progress skips only the label update.
                        renderLampColor(progress)
                        if (progress.isNaN() || progress == MIN_PROGRESS) return

                        // Worked example: progress 13 gives 4002 in renderTextColor, which is the
                        // white label. The swap animation runs only when that label differs from
                        // the one on screen and no switch animation is pending.
                        val progressText = renderTextColor(progress.roundToInt())
                        if (currentTextColor != progressText && isNeedAnimateText) {
                            startChangeTextAnimation(progressText)
                        }
                    }

                    override fun onStopTrackingTouch(
                        seekBar: ColorCircularSeekBar?,
                        progress: Float
                    ) {
                        // Only the released value is sent, rounded: as a color index in
                        // temperature mode, or as an Hsv hue otherwise.
                        seekBar?.let {
                            if (isColorTempNotNull) {
                                viewModel.updateLampColor(progress.roundToInt())
                            } else {
                                viewModel.updateLampHsv(Hsv(progress.roundToInt()))
                            }
                        }
                    }

                    override fun onButtonClick(
                        seekBar: ColorCircularSeekBar?,
                        state: Boolean
                    ) {
                        // The seekbar's centre button turns the lamp on or off; the new state
                        // comes back later through showContent.
                        viewModel.updateLampState(state)
                    }
                }
            )

            lightSeekbar.setOnSeekBarChangeListener(
                object : AnimatedHorizontalSeekbar.OnSeekBarChangeListener {
                    override fun onProgressChanged(
                        seekBar: AnimatedHorizontalSeekbar,
                        progress: Float,
                        fromUser: Boolean
                    ) {
                        // While dragging, brightness re-tints the toners and swaps the sun icon;
                        // the view model gets the value only in onStopTrackingTouch.
                        renderLampBrightness(progress)
                        renderSunIcon(progress.toInt())
                    }

                    override fun onStopTrackingTouch(
                        seekBar: AnimatedHorizontalSeekbar,
                        progress: Float
                    ) {
                        viewModel.updateLampBrightness(progress.roundToInt())
                    }

                    override fun onStartTrackingTouch(seekBar: AnimatedHorizontalSeekbar) = Unit
                }
            )

            seekbarLampControlBrightness.apply {
                setOnSeekBarChangeListener(
                    object : AnimatedHorizontalSeekbar.OnSeekBarChangeListener {
                        override fun onProgressChanged(
                            seekBar: AnimatedHorizontalSeekbar,
                            progress: Float,
                            fromUser: Boolean
                        ) {
                            // The right-hand label and the icon follow the rounded level live,
                            // e.g. 74.6 rounds to 75, which shows the full-sun icon.
                            val level = progress.roundToInt()
                            setRightText(getString(R.string.device_lamp_level, level))
                            renderSunIconPartner(level)
                        }

                        override fun onStopTrackingTouch(
                            seekBar: AnimatedHorizontalSeekbar,
                            progress: Float
                        ) {
                            viewModel.updateLampBrightness(progress.roundToInt())
                        }

                        override fun onStartTrackingTouch(seekBar: AnimatedHorizontalSeekbar) = Unit
                    }
                )
                // Range and step are fixed here once; showContent only sets the progress and label
                // afterwards.
                setMinValue(PARTNER_SEEKBAR_MIN_VALUE)
                showSeekbarMinValue(true)
                setMaxValue(PARTNER_SEEKBAR_MAX_VALUE)
                setStepSize(PARTNER_SEEKBAR_STEP)
            }

            seekbarLampControlSaturation.apply {
                setOnSeekBarChangeListener(
                    object : AnimatedHorizontalSeekbar.OnSeekBarChangeListener {
                        override fun onProgressChanged(
                            seekBar: AnimatedHorizontalSeekbar,
                            progress: Float,
                            fromUser: Boolean
                        ) {
                            setRightText(getString(R.string.device_lamp_level, progress.roundToInt()))
                        }

                        override fun onStopTrackingTouch(
                            seekBar: AnimatedHorizontalSeekbar,
                            progress: Float
                        ) {
                            // Saturation is sent on release as an Hsv that has only saturation
                            // set.
                            viewModel.updateLampHsv(Hsv(saturation = progress.roundToInt()))
                        }

                        override fun onStartTrackingTouch(seekBar: AnimatedHorizontalSeekbar) = Unit
                    }
                )
                setMinValue(PARTNER_SEEKBAR_MIN_VALUE)
                showSeekbarMinValue(true)
                setMaxValue(PARTNER_SEEKBAR_MAX_VALUE)
                setStepSize(PARTNER_SEEKBAR_STEP)
            }

            // The mode switcher is filled with every ModeLampEnum entry; renderModeSwitch later
            // selects the initial one.
            switchLampControlMode.setValues(ModeLampEnum.values())

            // Toners start hidden; renderState shows them only once content reports the lamp is
            // on.
            lampControlBigTonerLower.isVisible = false
            lampControlBigTonerUpper.isVisible = false
            lampControlSmallToner.isVisible = false
            lampControlCircleToner.isVisible = false
        }
    }

    /**
     * Cancels every ValueAnimator, Animation and AnimatorSet, so no update listener keeps writing
     * to the binding after the fragment stops.
     */
    override fun onStop() {
        super.onStop()

        warmButtonAnimator.cancel()
        whiteButtonAnimator.cancel()
        coldButtonAnimator.cancel()
        textShowAnimationSet.cancel()
        textHideAnimationSet.cancel()
        textModeAnimator.cancel()

        currentAnimator?.cancel()
    }

    @SuppressLint("StringFormatInvalid")
    override fun showContent(
        isInProgress: Boolean,
        content: LampControlUi
    ) {
        // checkStatus runs first, so the offline/unavailable label is set whichever branch
        // follows.
        binding.apply {
            checkStatus(content)
            if (content.isOnlineAndAvailable()) {

                // The old mode is kept so that, for type 15083, a mode change between updates can
                // be animated.
                val isPreviousColorTempNotNull = isColorTempNotNull
                // Type 15084 is always put in hue mode, even when it reports a color temperature.
                isColorTempNotNull = content.isColorTempNotNull() && content.lampCommonType != 15084

                when (content.lampCommonType) {
                    15085 -> {
                        renderBrightnessSeekbar(brightness = content.brightness)
                    }

                    15083 -> {
                        // In temperature mode, brightness comes from content.brightness; in hue
                        // mode it is the HSV value, 100 when hsv is absent.
                        val value = if (isColorTempNotNull) content.brightness else content.hsv?.value ?: 100

                        renderBrightnessSeekbar(brightness = value)
                        if (!isColorTempNotNull) {
                            renderSaturationSeekbar(content.hsv?.saturation ?: 100)
                        }
                        renderModeSwitch()
                        // Only with the lamp on and no switch animation pending: if the mode
                        // flipped, the saturation seekbar slides in or out from above.
                        if (!content.isNeedAnimateSwitch && content.state) {
                            if (isPreviousColorTempNotNull != isColorTempNotNull) {
                                startAnimator(saturationSeekbarVisibilityAnimator(!isColorTempNotNull))
                            }
                        }
                    }

                    15084 -> {
                        renderBrightnessSeekbar(brightness = content.hsv?.value ?: 100)
                        renderSaturationSeekbar(content.hsv?.saturation ?: 100)
                    }
                    10036 -> {
                        // Type 10036 uses the plain lightSeekbar, whose listener drives the sun
                        // icon and toner brightness.
                        lightSeekbar.progress = content.brightness.toFloat()
                    }
                }

                colorSeekbar.apply {
                    setEnabled(true)
                    // This maximum also selects the tinting path: renderLampColor compares it with
                    // 360 to pick hue or white tinting.
                    this.setMaxValue(if (isColorTempNotNull) content.colorCount.toFloat() else COLOR_LAMP_MAX_VALUE)
                    // Missing values fall back to 0 in temperature mode and 360 in hue mode.
                    setProgress(if (isColorTempNotNull) content.colorTemperature?.toFloat() ?: 0f else content.hsv?.hue?.toFloat() ?: 360f)
                    setWhitePoint(if (isColorTempNotNull) content.whitePoint else DEFAULT_WHITE_POINT)
                }
                // Runs after the seekbar is set up, since renderState may start animations that
                // depend on the mode just chosen.
                renderState(content)
                groupLampIsAvailable.show()
                groupNoNetwork.hide()
                // Partner devices show the numbered brightness seekbar, others the brightness
                // control group; both are hidden while the lamp is off.
                groupBrigtnessControl.isVisible = content.state && !content.isPartnerDevice
                seekbarLampControlBrightness.isVisible = content.state && content.isPartnerDevice
            } else {
                groupLampIsAvailable.hide()
                groupNoNetwork.show()
                colorSeekbar.apply {
                    // The disabled seekbar shows the check-connection drawable instead of its
                    // on/off state.
                    setEnabled(false)
                    setState(false, R.drawable.img_check_connection)
                }
                // When content reports online and not unavailable, no tap handler is attached.
                // Otherwise a tap on the no-network group opens the unavailable screen or the
                // offline modal.
                if (content.isOnline && !content.isUnavailable) return
                groupNoNetwork.addOnClickListener {
                    if (content.isUnavailable) {
                        viewModel.showDeviceUnavailable()
                    } else {
                        viewModel.showDeviceOfflineModal()
                    }
                }
            }
        }
    }

    /**
     * Applies the on/off state. With isNeedAnimateSwitch it plays the switch animation for the
     * lamp type; without it, it sets the final alphas at once. Then it sets visibility for the
     * toners, label and preset buttons.
     */
    private fun renderState(content: LampControlUi) =
        binding.apply {
            isNeedShowToner = content.state
            colorSeekbar.setState(content.state, null)
            isNeedAnimateText = !content.isNeedAnimateSwitch
            // During a switch the label is set directly, with no swap animation; a missing
            // temperature counts as 0, which is the warm label (0·100 + 2702 = 2702).
            if (content.isNeedAnimateSwitch) tvMode.text = renderTextColor(content.colorTemperature ?: 0)
            if (content.state) {
                if (content.isNeedAnimateSwitch) {
                    startSwitchOnAnimation(content.lampCommonType)
                } else {
                    showViews(content.lampCommonType)
                }
            } else {
                if (content.isNeedAnimateSwitch) {
                    startSwitchOffAnimation(content.lampCommonType)
                } else {
                    hideViews(content.lampCommonType)
                }
            }
            tvMode.isVisible = content.state && !content.isPartnerDevice
            lampControlBigTonerLower.isVisible = content.state
            lampControlBigTonerUpper.isVisible = content.state
            lampControlSmallToner.isVisible = content.state
            lampControlCircleToner.isVisible = content.state
            lampButtonWarmColor.isVisible = content.state
            lampButtonWhiteColor.isVisible = content.state
            lampButtonColdColor.isVisible = content.state
        }

    @SuppressLint("StringFormatInvalid")
    private fun renderBrightnessSeekbar(brightness: Int) {
        binding.seekbarLampControlBrightness.apply {
            setProgress(brightness.toFloat())
            setRightText(getString(R.string.device_lamp_level, brightness))
        }
    }

    @SuppressLint("StringFormatInvalid")
    private fun renderSaturationSeekbar(saturation: Int) {
        binding.seekbarLampControlSaturation.apply {
            setProgress(saturation.toFloat())
            setRightText(getString(R.string.device_lamp_level, saturation))
        }
    }

    /**
     * Preselects WHITE in temperature mode and COLOR in hue mode. Choosing WHITE calls
     * changeMode(false) and COLOR calls changeMode(true); the listener is set again on every type
     * 15083 update.
     */
    private fun renderModeSwitch() {
        binding.switchLampControlMode.apply {
            setInitialElement(if (isColorTempNotNull) ModeLampEnum.WHITE else ModeLampEnum.COLOR)

            setModeChangeListener { mode ->
                when (mode as ModeLampEnum) {
                    ModeLampEnum.WHITE -> viewModel.changeMode(false)
                    ModeLampEnum.COLOR -> viewModel.changeMode(true)
                }
            }
        }
    }

    /**
     * Instant counterpart of startSwitchOnAnimation: it sets the final alphas with no motion. Type
     * 15083 shows saturation only in hue mode, and unknown types change nothing.
     */
    private fun showViews(commonType: Int) =
        binding.apply {
            when (commonType) {
                15085 -> seekbarLampControlBrightness.alpha = 1f

                15083 -> {
                    switchLampControlMode.alpha = 1f
                    seekbarLampControlBrightness.alpha = 1f
                    if (!isColorTempNotNull) seekbarLampControlSaturation.show()
                }

                15084 -> {
                    seekbarLampControlBrightness.alpha = 1f
                    seekbarLampControlSaturation.show()
                }

                10036 -> {
                    tvMode.alpha = 1f
                    ivButtonWarmColor.alpha = 1f
                    tvButtonWarmColor.alpha = 1f
                    ivButtonWhiteColor.alpha = 1f
                    tvButtonWhiteColor.alpha = 1f
                    ivButtonColdColor.alpha = 1f
                    tvButtonColdColor.alpha = 1f
                    dividerLeft.alpha = 1f
                    dividerRight.alpha = 1f
                }

                else -> Unit
            }
        }

    /**
     * Instant counterpart of startSwitchOffAnimation. Every type except 10036 falls into the else
     * branch, which hides the switcher, the saturation seekbar and the brightness seekbar.
     */
    private fun hideViews(commonType: Int) =
        binding.apply {
            when (commonType) {
                10036 -> {
                    tvMode.alpha = 0f
                    ivButtonWarmColor.alpha = 0f
                    tvButtonWarmColor.alpha = 0f
                    ivButtonWhiteColor.alpha = 0f
                    tvButtonWhiteColor.alpha = 0f
                    ivButtonColdColor.alpha = 0f
                    tvButtonColdColor.alpha = 0f
                    dividerLeft.alpha = 0f
                    dividerRight.alpha = 0f
                }

                else -> {
                    switchLampControlMode.alpha = 0f
                    seekbarLampControlSaturation.hide()
                    seekbarLampControlBrightness.alpha = 0f
                }
            }
        }

    /**
     * Maps seekbar progress to a label band: 0→2702 warm, 12→3902 warm, 13→4002 white, 27→5402
     * white, 28→5502 cold. A negative result also falls to the else branch, so it reads cold.
     */
    private fun renderTextColor(progress: Int): String {
        val colorValue = progress * 100 + 2702
        return when (colorValue) {
            in 4000..5500 -> getString(R.string.lamp_control_white_color)
            in 0..3999 -> getString(R.string.lamp_control_warm_color)
            else -> getString(R.string.lamp_control_cold_color)
        }
    }

    /**
     * Stores the label for the hide listener, then restarts the hide set from the beginning even
     * if one is still running.
     */
    private fun startChangeTextAnimation(newText: String) {
        newTextColor = newText
        textHideAnimationSet.cancel()
        binding.tvMode.startAnimation(textHideAnimationSet)
    }

    /**
     * Animates the views in from 60 px below, staggered 0/100/200 ms depending on the type. Type
     * 15083 adds the saturation seekbar only in hue mode; for 15083 and 15084 the toners fade in
     * with the last delay.
     */
    private fun startSwitchOnAnimation(commonType: Int) =
        binding.apply {
            when (commonType) {
                15085 -> {
                    startAnimator(
                        seekbarLampControlBrightness.animator(
                            toAlpha = 1f,
                            fromTranslationY = OFFSET,
                            duration = DURATION
                        ),
                        *renderToner(true, DURATION, 0L).toTypedArray()
                    )
                }

                15083 -> {
                    val listAnimation: MutableList<Animator> =
                        mutableListOf(
                            switchLampControlMode.animator(
                                toAlpha = 1f,
                                fromTranslationY = OFFSET,
                                duration = DURATION
                            ),
                            seekbarLampControlBrightness.animator(
                                toAlpha = 1f,
                                fromTranslationY = OFFSET,
                                duration = DURATION,
                                startDelay = DELAY_100
                            )
                        )

                    if (!isColorTempNotNull) {
                        listAnimation.add(
                            seekbarLampControlSaturation.animator(
                                toAlpha = 1f,
                                fromTranslationY = OFFSET,
                                duration = DURATION,
                                startDelay = DELAY_200
                            )
                        )
                    }

                    listAnimation.addAll(renderToner(true, DURATION, DELAY_200))
                    startAnimator(*listAnimation.toTypedArray())
                }

                15084 -> {
                    startAnimator(
                        seekbarLampControlSaturation.animator(
                            toAlpha = 1f,
                            fromTranslationY = OFFSET,
                            duration = DURATION
                        ),
                        seekbarLampControlBrightness.animator(
                            toAlpha = 1f,
                            fromTranslationY = OFFSET,
                            duration = DURATION,
                            startDelay = DELAY_100
                        ),
                        *renderToner(true, DURATION, DELAY_100).toTypedArray()
                    )
                }

                // Type 10036 uses the prebuilt ValueAnimators rather than startAnimator, so
                // currentAnimator does not track them; onStop cancels them separately.
                10036 -> {
                    warmButtonAnimator.start()
                    whiteButtonAnimator.start()
                    coldButtonAnimator.start()
                    textModeAnimator.start()
                }

                else -> Unit
            }
        }

    /**
     * Mirror of the switch-on animation, in reverse order: saturation leaves first, then
     * brightness after 100 ms, then the mode switcher after 200 ms, while the views slide 60 px
     * down.
     */
    private fun startSwitchOffAnimation(commonType: Int) =
        binding.apply {
            when (commonType) {
                15085 -> {
                    startAnimator(
                        seekbarLampControlBrightness.animator(
                            visible = false,
                            translationY = OFFSET,
                            duration = DURATION
                        ),
                        *renderToner(false, DURATION, 0L).toTypedArray()
                    )
                }

                15083 -> {
                    val listAnimation: MutableList<Animator> = mutableListOf()

                    if (!isColorTempNotNull) {
                        listAnimation.add(
                            seekbarLampControlSaturation.animator(
                                visible = false,
                                translationY = OFFSET,
                                duration = DURATION
                            )
                        )
                    }

                    listAnimation.addAll(
                        listOf(
                            seekbarLampControlBrightness.animator(
                                visible = false,
                                translationY = OFFSET,
                                duration = DURATION,
                                startDelay = DELAY_100
                            ),
                            switchLampControlMode.animator(
                                visible = false,
                                translationY = OFFSET,
                                duration = DURATION,
                                startDelay = DELAY_200
                            )
                        )
                    )

                    listAnimation.addAll(renderToner(false, DURATION, DELAY_200))
                    startAnimator(*listAnimation.toTypedArray())
                }

                15084 -> {
                    startAnimator(
                        seekbarLampControlSaturation.animator(
                            visible = false,
                            translationY = OFFSET,
                            duration = DURATION
                        ),
                        seekbarLampControlBrightness.animator(
                            visible = false,
                            translationY = OFFSET,
                            duration = DURATION,
                            startDelay = DELAY_100
                        ),
                        *renderToner(false, DURATION, DELAY_100).toTypedArray()
                    )
                }

                10036 -> {
                    // reverse() runs each value back from 1 toward 0, sliding the preset buttons
                    // and label down as they fade.
                    warmButtonAnimator.reverse()
                    whiteButtonAnimator.reverse()
                    coldButtonAnimator.reverse()
                    textModeAnimator.reverse()
                }

                else -> Unit
            }
        }

    /**
     * Slides the saturation seekbar from or to 60 px above, unlike the switch animations, which
     * use below; no duration is passed, so the animator helper's default applies.
     */
    private fun saturationSeekbarVisibilityAnimator(isVisible: Boolean): Animator =
        if (isVisible) {
            binding.seekbarLampControlSaturation.animator(
                toAlpha = 1f,
                fromTranslationY = -OFFSET
            )
        } else {
            binding.seekbarLampControlSaturation.animator(
                visible = false,
                translationY = -OFFSET
            )
        }

    /**
     * Cancels the previous set, then plays every given animator at once; staggering comes only
     * from each animator's own startDelay.
     */
    private fun startAnimator(vararg animator: Animator) {
        currentAnimator?.cancel()
        AnimatorSet().apply {
            playTogether(*animator)
            start()
        }.also {
            currentAnimator = it
        }
    }

    /**
     * Builds the same fade for all four toners with one duration and delay, ready to join a larger
     * AnimatorSet.
     */
    private fun renderToner(
        isVisible: Boolean,
        duration: Long,
        startDelay: Long
    ): List<Animator> {
        val listAnimation = mutableListOf<Animator>()
        binding.apply {
            listAnimation.add(lampControlBigTonerLower.animator(visible = isVisible, duration = duration, startDelay = startDelay))
            listAnimation.add(lampControlBigTonerUpper.animator(visible = isVisible, duration = duration, startDelay = startDelay))
            listAnimation.add(lampControlSmallToner.animator(visible = isVisible, duration = duration, startDelay = startDelay))
            listAnimation.add(lampControlCircleToner.animator(visible = isVisible, duration = duration, startDelay = startDelay))
        }

        return listAnimation
    }

    /**
     * Two-way icon choice for the partner seekbar: 0..74 gives the outline half-sun and 75 or more
     * the filled sun, so there is no "off" icon here.
     */
    internal fun renderSunIconPartner(percentage: Int) {
        val drawableResId = if (percentage <= AVERAGE_BRIGHTNESS_VALUE) {
            R.drawable.ic_half_day_mode_size_24_style_outline
        } else {
            R.drawable.ic_day_mode_size_24_style_fill
        }

        binding.seekbarLampControlBrightness.setIcon(drawableResId)
    }

    /**
     * Three-way choice: 75 or more gives the full sun, 1..74 the half sun, and 0 or below the
     * "off" sun. The caller truncates, so 74.9 becomes 74 and shows the half sun.
     */
    private fun renderSunIcon(percentage: Int) {
        val drawableResId = when (percentage) {
            in FULL_BRIGHTNESS_RANGE -> R.drawable.ic_sun_full
            in AVERAGE_BRIGHTNESS_RANGE -> R.drawable.ic_sun_half
            else -> R.drawable.ic_sun_off
        }
        binding.ivSun.apply {
            setImageResource(drawableResId)
        }
    }

    /**
     * Picks the text for the not-available group: the unavailable status when flagged, the offline
     * status otherwise.
     */
    private fun checkStatus(content: LampControlUi) {
        with(binding) {
            tvLampNoWifi.text = if (content.isUnavailable) {
                getString(R.string.device_item_status_unavailable)
            } else {
                getString(R.string.device_item_status_offline)
            }
        }
    }

    /**
     * Scales brightness 0..100 into the toner look. At 50 the big toners get alpha 0.8 and scaleY
     * 0.9, and the small toner alpha 0.75; at 0 the values are 0.6, 0.8 and 0.5. The circle toner
     * is left unchanged.
     */
    internal fun renderLampBrightness(progress: Float) =
        binding.apply {
            val transparencyValue = 0.6f + 0.4f * (progress / 100)
            val scaleValue = 0.8f + 0.2f * (progress / 100)

            lampControlBigTonerUpper.apply {
                alpha = transparencyValue
                scaleY = scaleValue
            }

            lampControlBigTonerLower.apply {
                alpha = transparencyValue
                scaleY = scaleValue
            }

            lampControlSmallToner.apply {
                alpha = 0.5f + 0.5f * (progress / 100)
                scaleY = scaleValue
            }
        }

    /**
     * The seekbar's maximum chooses the tinting: exactly 360 means hue tinting, any other maximum
     * means the white-temperature gradient.
     */
    private fun renderLampColor(progress: Float) {
        if (binding.colorSeekbar.getMaxValue() == COLOR_LAMP_MAX_VALUE) {
            renderColorLamp(progress)
        } else {
            renderWhiteLamp(progress)
        }
    }

    /**
     * Builds seven three-stop gradients. Their order matters: indices 0–1 feed the upper big
     * toner, 2–3 the lower one, 4 the small toner and 5–6 the circle toner.
     */
    private fun renderWhiteLamp(progress: Float) {
        if (!isNeedShowToner) return

        val whitePoint = binding.colorSeekbar.getWhitePoint()
        val maxValue = binding.colorSeekbar.getMaxValue()
        val normalizedProgress = progress / maxValue

        val tonerColors = arrayOf(
            TonerColors(BIG_TONER_UPPER_YELLOW_START_COLOR, BIG_TONER_UPPER_WHITE_START_COLOR, BIG_TONER_UPPER_BLUE_START_COLOR),
            TonerColors(BIG_TONER_UPPER_YELLOW_END_COLOR, BIG_TONER_UPPER_WHITE_END_COLOR, BIG_TONER_UPPER_BLUE_END_COLOR),
            TonerColors(BIG_TONER_LOWER_YELLOW_START_COLOR, BIG_TONER_LOWER_WHITE_START_COLOR, BIG_TONER_LOWER_BLUE_START_COLOR),
            TonerColors(BIG_TONER_LOWER_YELLOW_END_COLOR, BIG_TONER_LOWER_WHITE_END_COLOR, BIG_TONER_LOWER_BLUE_END_COLOR),
            TonerColors(SMALL_TONER_YELLOW_COLOR, SMALL_TONER_WHITE_COLOR, SMALL_TONER_BLUE_COLOR),
            TonerColors(CIRCLE_TONER_YELLOW_START_COLOR, CIRCLE_TONER_WHITE_START_COLOR, CIRCLE_TONER_BLUE_START_COLOR),
            TonerColors(CIRCLE_TONER_YELLOW_END_COLOR, CIRCLE_TONER_WHITE_END_COLOR, CIRCLE_TONER_BLUE_END_COLOR)
        )

        val currentColors = tonerColors.map { toner ->
            getCurrentColor(normalizedProgress, whitePoint, maxValue, toner)
        }

        binding.lampControlBigTonerUpper.setColors(currentColors[0], currentColors[1])
        binding.lampControlBigTonerLower.setColors(currentColors[2], currentColors[3])
        binding.lampControlSmallToner.setTonerColor(currentColors[4])
        binding.lampControlCircleToner.setColors(currentColors[5], currentColors[6])
    }

    /**
     * Blends between two stops, split at the white point. Example: max 30 and white point 15 give
     * a split at 0.5. Progress 6 (0.2) gives colorRatio 0.4, so 40% from start toward middle;
     * progress 24 (0.8) gives (0.8−0.5)/0.5 = 0.6, so 60% from middle toward end.
     */
    private fun getCurrentColor(progressRatio: Float, whitePoint: Int, maxValue: Float, tonerColors: TonerColors): Int {
        val whitePointRatio = whitePoint / maxValue
        val colorRatio = if (progressRatio <= whitePointRatio) {
            progressRatio / whitePointRatio
        } else {
            (progressRatio - whitePointRatio) / (1 - whitePointRatio)
        }

        return if (progressRatio <= whitePointRatio) {
            blendColors(tonerColors.startColor, tonerColors.middleColor, colorRatio)
        } else {
            blendColors(tonerColors.middleColor, tonerColors.endColor, colorRatio)
        }
    }

    /**
     * Hue tinting gives each big toner one color at both ends, and leaves the circle toner alone.
     */
    private fun renderColorLamp(progress: Float) {
        if (!isNeedShowToner) return

        val progressNormalized = progress / binding.colorSeekbar.getMaxValue()
        val upperColor = getBlendedColor(progressNormalized, BIG_TONER_UPPER_COLORS)
        val lowerColor = getBlendedColor(progressNormalized, BIG_TONER_LOWER_COLORS)
        val smallColor = getBlendedColor(progressNormalized)

        binding.lampControlBigTonerUpper.setColors(upperColor, upperColor)
        binding.lampControlBigTonerLower.setColors(lowerColor, lowerColor)
        binding.lampControlSmallToner.setTonerColor(smallColor)
    }

    /**
     * Example: progress 100 of 360 gives 0.2778, so index 2 with localRatio 0.0278/0.125 ≈ 0.22
     * into that pair. A ratio of exactly 1.0 gives index 8, which is clamped to 7; the remainder
     * is 0, so the result is that pair's start color.
     */
    private fun getBlendedColor(progressRatio: Float, colors: Array<Pair<Int, Int>>): Int {
        val index = (progressRatio / 0.125f).toInt().coerceAtMost(COLOR_LAMP_SEGMENT_COUNT - 1)
        val startColor = colors[index].first
        val endColor = colors[index].second
        val localRatio = (progressRatio % 0.125f) / 0.125f
        return blendColors(startColor, endColor, localRatio)
    }

    /**
     * Unlike the pair version, this blends into the next array entry, so segment 2 runs from
     * yellow_2 toward green. The next index is clamped, so segment 7 blends red into red.
     */
    private fun getBlendedColor(progressRatio: Float): Int {
        val index = (progressRatio / 0.125f).toInt().coerceAtMost(COLOR_LAMP_SEGMENT_COUNT - 1)
        val startColor = SMALL_TONER_COLORS[index]
        val endColor = SMALL_TONER_COLORS[(index + 1).coerceAtMost(COLOR_LAMP_SEGMENT_COUNT - 1)]
        val localRatio = (progressRatio % 0.125f) / 0.125f
        return blendColors(startColor, endColor, localRatio)
    }

    /**
     * Linear blend on each RGB channel, truncated to Int. Red 171 blended with 191 at ratio 0.5
     * gives 181. The result's alpha is always COLOR_OPACITY.
     */
    private fun blendColors(startColor: Int, endColor: Int, ratio: Float): Int {
        val startAlpha = COLOR_OPACITY
        val startRed = Color.red(startColor)
        val startGreen = Color.green(startColor)
        val startBlue = Color.blue(startColor)

        val endRed = Color.red(endColor)
        val endGreen = Color.green(endColor)
        val endBlue = Color.blue(endColor)

        val r = (startRed * (1 - ratio) + endRed * ratio).toInt()
        val g = (startGreen * (1 - ratio) + endGreen * ratio).toInt()
        val b = (startBlue * (1 - ratio) + endBlue * ratio).toInt()

        return Color.argb(startAlpha, r, g, b)
    }

    /**
     * Label now shown on tvMode; the circular seekbar listener compares it with the new label to
     * decide whether to run the swap animation.
     */
    private val currentTextColor get() = binding.tvMode.text

    private val currentProgress get() = binding.colorSeekbar.getProgress()
}
