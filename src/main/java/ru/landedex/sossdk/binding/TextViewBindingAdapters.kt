/*
 * Cross-fades a TextView to new text. The old text fades out over half the duration and is
 * replaced when that fade ends, then the view fades back in over the other half. The running
 * animator and its target text are kept in view tags and passed to applyAnimateAttr. While an
 * animator stored under the visible_animation tag is running, the text is set at once instead.
 */
package ru.landedex.sossdk.binding

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.animation.Interpolator
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.briletec.binding.R
import ru.landedex.sossdk.controls.sos.BezierFactory

@BindingAdapter(value = ["bind:fadeText", "bind:fadeTextDuration"], requireAll = false)
fun setTextViewFadeText(view: TextView, text: String?, duration: Long?) {

    val text = text ?: ""
    // A missing duration defaults to 1000 ms, which gives two 500 ms halves. Integer division
    // drops a leftover millisecond: 1001 gives 500 + 500.
    val duration = duration ?: 1000L

    val visibleAnim: Animator? = view.getTag(R.string.visible_animation) as? Animator

    // During a visibility animation, any pending text fade is cancelled and the target tag is
    // updated to the text shown now.
    if (visibleAnim?.isRunning == true) {
        val existedAnimator = view.getTag(ru.landedex.sossdk.R.string.sos_sdk_text_animation) as? Animator
        existedAnimator?.cancel()
        view.setTag(ru.landedex.sossdk.R.string.sos_sdk_text_animation_target, text)
        view.setText(text)
        return
    }

    view.applyAnimateAttr(
        text,
        ru.landedex.sossdk.R.string.sos_sdk_text_animation_target,
        ru.landedex.sossdk.R.string.sos_sdk_text_animation
    ) {
        val animatorSet = AnimatorSet()

        // The fade-out starts from the current alpha, so a fade that was cut off partway continues
        // from where it stopped.
        val hideAnimator = ValueAnimator.ofFloat(view.alpha, 0f).apply {
            this.duration = duration / 2
            val bezier = BezierFactory.sosEasing1()
            this.interpolator = Interpolator { bezier.interpolate(it).y }

            addUpdateListener {
                val value = it.animatedValue as Float
                view.alpha = value
            }

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    view.text = text
                }

                override fun onAnimationRepeat(animation: Animator) {}

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationStart(animation: Animator) {}
            })
        }

        val showAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            this.duration = duration / 2
            val bezier = BezierFactory.sosEasing1()
            this.interpolator = Interpolator { bezier.interpolate(it).y }

            addUpdateListener {
                val value = it.animatedValue as Float
                view.alpha = value
            }
        }

        animatorSet.playSequentially(hideAnimator, showAnimator)
        animatorSet
    }
}
