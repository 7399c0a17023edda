/*
 * Shows a borderless, transparent card whose two icon images pulse together, scaling from 1 down
 * to 0.8 and back on an endless loop. The pulse starts as soon as the view is built, is cancelled
 * when the view leaves the window, and restarts on the next attach. The foreground image can be
 * set through iconRes.
 */
package ru.dortavo.smarthome.features.security.events.ui

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import androidx.annotation.DrawableRes
import androidx.cardview.widget.CardView
import ru.dortavo.smarthome.databinding.ViewSecurityEventIconBinding

/**
 * One full shrink-and-grow cycle in milliseconds; with the linear interpolator the scale reaches
 * 0.8 at 450 ms.
 */
private const val SCALE_CYCLE_DURATION = 900L

class SecurityEventIconCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    CardView(context, attrs) {

    private val binding: ViewSecurityEventIconBinding
    private val scaleAnimation: ValueAnimator

    // 0 means "no icon" and is ignored
    @DrawableRes
    var iconRes: Int = 0
        set(value) {
            // Setting 0 is dropped, so the previous icon stays on screen and the field keeps its
            // old value.
            value.takeIf { it != 0 }?.let {
                field = value
                binding.ivSecurityIcon.setImageResource(field)
            }
        }

    init {
        binding = ViewSecurityEventIconBinding.inflate(LayoutInflater.from(context), this)
        setCardBackgroundColor(context.getColor(android.R.color.transparent))
        elevation = 0f

        scaleAnimation = ValueAnimator.ofFloat(1f, 0.8f, 1f).apply {
            duration = SCALE_CYCLE_DURATION
            interpolator = LinearInterpolator()
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
            // Both image views get the same scale each frame, so the light layer stays matched to
            // the icon.
            addUpdateListener { animator ->
                val scale = animator.animatedValue as Float
                binding.ivSecurityIcon.scaleX = scale
                binding.ivSecurityIcon.scaleY = scale

                binding.ivSecurityIconLight.scaleX = scale
                binding.ivSecurityIconLight.scaleY = scale
            }
        }

        scaleAnimation.start()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The pulse already runs from init, so the first attach skips this; only a reattach after
        // a cancel starts it again.
        if (!scaleAnimation.isStarted) {
            scaleAnimation.start()
        }
    }

    override fun onDetachedFromWindow() {
        // Cancelling stops the endless repeat, so the animator no longer updates views that are
        // off screen.
        scaleAnimation.cancel()
        super.onDetachedFromWindow()
    }
}
