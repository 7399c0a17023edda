/*
 * Button for an in/out-home script that shows its name, icon and status from a ScriptItemUi. A
 * click is forwarded to the listener and, if the last state asked for it, starts a one-second
 * sweep of a progress background across the card. A "done" group then shows for two seconds before
 * the normal content returns. isAnimatingProgress ties these steps together and blocks clicks and
 * long-clicks from the start of the sweep until that delayed reset runs.
 */
package ru.dortavo.smarthome.features.scripts.ui.inouthome.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.utils.android.getContext
import ru.dortavo.smarthome.databinding.ViewInOutHomeControlButtonBinding

class InOutHomeButton(context: Context, attributeSet: AttributeSet) :
    ConstraintLayout(context, attributeSet) {

    private val binding =
        ViewInOutHomeControlButtonBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Taken from each ScriptItemUi in setState; it decides whether a click starts the progress
     * sweep.
     */
    private var isNeedAnimate: Boolean = false

    init {
        binding.root.background =
            ResourcesProvider.getDrawableRes(
                binding.getContext(),
                R.drawable.background_rounded_transparent_20,
            )
    }

    /**
     * Stays true for about 1000 + 2000 ms per sweep, from onAnimationStart until the posted reset
     * runs.
     */
    internal var isAnimatingProgress: Boolean = false

    /**
     * Starts with a placeholder 0..0 range; animateProgress sets the real start value on each
     * click.
     */
    private val progressAnimator: ValueAnimator = ValueAnimator.ofFloat(0f, 0f)
        .apply {
            duration = PROGRESS_ANIMATION_DURATION

            addListener(
                object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        isAnimatingProgress = true
                    }

                    override fun onAnimationEnd(animation: Animator) {}
                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                },
            )

            // Each frame shifts the progress background along X from minus the card width toward
            // 0, so it slides in from the left.
            addUpdateListener { valueAnimator ->
                val value = (valueAnimator.animatedValue as Float)
                binding.ivInOutHomeProgressBackground.translationX = value
                binding.ivInOutHomeProgressBackground.visibility = VISIBLE
            }

            addListener(
                object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    // On a running animator, cancel also fires onAnimationEnd, so a sweep
                    // cancelled by setState still shows the done group and posts the reset.
                    override fun onAnimationEnd(animation: Animator) {
                        binding.grInOutHomeProgressDone.visibility = VISIBLE
                        binding.ivInOutHomeIcon.visibility = GONE
                        binding.tvInOutHomeScriptName.visibility = GONE
                        binding.root.postDelayed(
                            {
                                isAnimatingProgress = false

                                binding.ivInOutHomeProgressBackground.visibility = GONE
                                binding.grInOutHomeProgressDone.visibility = GONE
                                binding.ivInOutHomeIcon.visibility = VISIBLE
                                binding.tvInOutHomeScriptName.visibility = VISIBLE
                            },
                            PROGRESS_DONE_DURATION,
                        )
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                },
            )
        }

    /**
     * The listener goes to super and is also wrapped on binding.root. There it is skipped while
     * isAnimatingProgress is true, and the sweep starts only after the listener has run.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        super.setOnClickListener(listener)
        binding.root.setOnClickListener {
            if (!isAnimatingProgress) {
                listener?.onClick(binding.root)
                if (isNeedAnimate) {
                    animateProgress()
                }
            }
        }
    }

    override fun setOnLongClickListener(listener: OnLongClickListener?) {
        super.setOnLongClickListener(listener)
        // Returns true even when the listener is skipped, so the long press is always consumed and
        // no click follows it.
        binding.root.setOnLongClickListener {
            if (!isAnimatingProgress) {
                listener?.onLongClick(binding.root)
            }
            return@setOnLongClickListener true
        }
    }

    /**
     * True gives a greyscale_800 icon and text over a fully opaque card background; false gives
     * greyscale_0 over the background at 0.12 alpha.
     */
    fun invertViewColor(needInvert: Boolean) {
        if (needInvert) {
            binding.ivInOutHomeIcon.setColorFilter(
                ContextCompat.getColor(binding.getContext(), R.color.greyscale_800),
                PorterDuff.Mode.SRC_IN,
            )
            binding.ivInOutHomeCardBackground.alpha = NO_OPACITY
            binding.tvInOutHomeScriptName.setTextColor(
                ContextCompat.getColor(binding.getContext(), R.color.greyscale_800),
            )
        } else {
            binding.ivInOutHomeIcon.setColorFilter(
                ContextCompat.getColor(binding.getContext(), R.color.greyscale_0),
                PorterDuff.Mode.SRC_IN,
            )
            binding.ivInOutHomeCardBackground.alpha = DEFAULT_OPACITY
            binding.tvInOutHomeScriptName.setTextColor(
                ContextCompat.getColor(binding.getContext(), R.color.greyscale_0),
            )
        }
    }

    /**
     * scriptStatus and scriptStatusTint are used as a string resource id and a color resource id.
     */
    fun setState(scriptState: InOutHomeWidgetHolderImpl.ScriptItemUi) {
        isNeedAnimate = scriptState.isNeedAnimateClick
        binding.tvInOutHomeScriptName.text = scriptState.scriptName
        binding.ivInOutHomeIcon.setImageResource(scriptState.iconResId)
        binding.tvInOutHomeScriptState.text = resources.getString(scriptState.scriptStatus)
        binding.tvInOutHomeScriptState.setTextColor(
            ContextCompat.getColor(binding.getContext(), scriptState.scriptStatusTint),
        )
        binding.tvInOutHomeScriptState.visibility =
            if (scriptState.isScriptStatusVisible) VISIBLE else GONE
        // Stops any running sweep when new state arrives; the end handling above still runs.
        progressAnimator.cancel()
    }

    private fun animateProgress() {
        // The card width is 0 before layout, which gives a 0..0 range; with a 300px card the sweep
        // runs from -300f to 0f over 1000 ms.
        val backgroundWidth = -binding.ivInOutHomeCardBackground.width.toFloat()
        progressAnimator.setFloatValues(backgroundWidth, 0f)
        progressAnimator.start()
    }

    private companion object {
        const val DEFAULT_OPACITY = 0.12f
        const val NO_OPACITY = 1f
        const val PROGRESS_ANIMATION_DURATION = 1000L
        const val PROGRESS_DONE_DURATION = 2000L
    }
}
