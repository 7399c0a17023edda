/*
 * Shows the widget's central control: a background and an icon tinted from state.guardControl, a
 * click that forwards the control's event, and, while armed, an endless rotation plus pulse
 * animation. setState swaps the drawables, cross-fading them when the payload is "OFF_TO_ON", and
 * starts or stops the animator. isArmed keeps the last armed flag, so onAttachedToWindow can
 * restart the animation that onDetachedFromWindow cancels.
 */
package ru.dortavo.smarthome.features.security.main_widget.ui.view

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import android.graphics.drawable.VectorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.core.utils.android.hardware.vibrateOneShot
import ru.dortavo.smarthome.databinding.ViewSecurityWidgetControlBinding
import ru.dortavo.smarthome.features.security.main_widget.model.SecurityWidgetState
import ru.dortavo.smarthome.features.security.main_widget.model.WidgetUiType
import ru.dortavo.smarthome.features.security.main_widget.ui.SecurityWidgetEvents
import ru.dortavo.smarthome.features.security.main_widget.ui.utils.getBitmapDrawableFromVectorDrawable
import ru.dortavo.smarthome.features.security.main_widget.ui.utils.getDrawableCloneWithTint

internal class WidgetControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
) : ConstraintLayout(context, attrs) {

    private companion object {
        /**
         * In milliseconds; an Int because TransitionDrawable.startTransition takes an Int.
         */
        const val CROSS_FADE_DURATION = 980
        const val SCALE_CYCLE_DURATION = 900L
        const val LIGHT_ROTATE_DURATION = 7_000L
    }

    private val binding = ViewSecurityWidgetControlBinding.inflate(
        LayoutInflater.from(context),
        this,
        true,
    )
    private val animator = AnimatorSet()
    /**
     * Each 900 ms cycle shrinks the background and icon together from 100% to 80% and back. Since
     * the cycle ends at the value it starts from, restarting loops without a jump.
     */
    private val scaleAnimation = ValueAnimator.ofFloat(1f, 0.8f, 1f).apply {
        duration = SCALE_CYCLE_DURATION
        interpolator = LinearInterpolator()
        repeatMode = ValueAnimator.RESTART
        repeatCount = ValueAnimator.INFINITE
        addUpdateListener {
            val scale = it.animatedValue as Float
            binding.bgControl.setScaleX(scale)
            binding.bgControl.setScaleY(scale)
            binding.icControl.setScaleX(scale)
            binding.icControl.setScaleY(scale)
        }
    }
    /**
     * Turns the background once every 7 s and repeats without end; because it restarts at 0 after
     * 359, the rotation stays continuous to within one degree.
     */
    private val lightRotateAnimation = ValueAnimator.ofFloat(0f, 359f).apply {
        addUpdateListener {
            val rotateAngle = it.animatedValue as Float
            binding.bgControl.rotation = rotateAngle
        }
        duration = LIGHT_ROTATE_DURATION
        interpolator = LinearInterpolator()
        repeatCount = ValueAnimator.INFINITE
    }

    private var isArmed = false

    private fun startAlarmAnimation() {
        // Cancelling first makes a repeated call restart the set from the beginning.
        animator.cancel()
        animator.playTogether(lightRotateAnimation, scaleAnimation)
        animator.start()
    }

    fun setState(
        state: SecurityWidgetState,
        onEvent: (event: SecurityWidgetEvents) -> Unit,
        payload: String?,
    ) {
        val control = state.guardControl
        with(binding.bgControl) {
            val bg = context.getDrawableCloneWithTint(
                control.background,
                control.backgroundTintColor,
            )
            val ic = context.getDrawableCloneWithTint(
                control.icon,
                control.color,
            )
            // Only the off-to-on transition cross-fades; every other update swaps the images at
            // once.
            if (payload == "OFF_TO_ON") {
                // A null drawable leaves the current image in place here, whereas setImageDrawable
                // below clears it.
                bg?.let { setImageDrawableWithAnimation(binding.bgControl, it) }
                ic?.let { setImageDrawableWithAnimation(binding.icControl, it) }
            } else {
                setImageDrawable(bg)
                binding.icControl.setImageDrawable(ic)
            }
            // The listener is replaced on each call, so it always uses the latest control and
            // onEvent; only the guard toggle vibrates.
            setOnSingleClickListener {
                if (control.onClickEvent == SecurityWidgetEvents.TOGGLE_GUARD) {
                    context.vibrateOneShot()
                }
                control.onClickEvent?.let(onEvent)
            }
            // A control with no click event makes the background not clickable.
            isClickable = control.onClickEvent != null
        }
        isArmed = state.type == WidgetUiType.ARMED
        if (isArmed) {
            startAlarmAnimation()
        } else {
            // Cancel freezes the views at their current angle and scale, so both are put back to
            // rest by hand.
            animator.cancel()
            binding.bgControl.rotation = 0f
            listOf(binding.bgControl, binding.icControl).forEach { it.scaleX = 1f; it.scaleY = 1f }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isArmed) {
            startAlarmAnimation()
        }
    }

    override fun onDetachedFromWindow() {
        // Stops the endless animators while the view is off screen; onAttachedToWindow restarts
        // them if still armed.
        animator.cancel()
        super.onDetachedFromWindow()
    }

    /**
     * With an existing image, it builds a TransitionDrawable of [old, new] and cross-fades over
     * 980 ms by default. A VectorDrawable is rasterized into a BitmapDrawable first, for use as
     * the second layer. With no image yet, the given drawable is set directly with no fade.
     */
    private fun setImageDrawableWithAnimation(
        view: ImageView,
        drawable: Drawable,
        duration: Int = CROSS_FADE_DURATION,
    ) {
        val currentDrawable = view.drawable
        val newDrawable = when (drawable) {
            is VectorDrawable -> {
                val bitmap = view.context.getBitmapDrawableFromVectorDrawable(drawable)
                bitmap
            }

            else -> drawable
        }
        if (currentDrawable != null) {
            val transitionDrawable = TransitionDrawable(arrayOf(currentDrawable, newDrawable))
            transitionDrawable.isCrossFadeEnabled = true
            view.setImageDrawable(transitionDrawable)
            transitionDrawable.startTransition(duration)
        } else {
            view.setImageDrawable(drawable)
        }
    }
}
