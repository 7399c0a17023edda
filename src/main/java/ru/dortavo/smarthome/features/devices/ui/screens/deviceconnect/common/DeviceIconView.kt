package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.common

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.animation.Interpolator
import android.widget.FrameLayout
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import ru.dortavo.smarthome.core.ui.image.ImageLoader
import ru.dortavo.smarthome.features.devices.domain.model.ConnectionStep

/**
 * Icon strip of the connect screens: one image per step index, laid side by side; [drag] slides the
 * strip so that the image of the given index is shown.
 */
class DeviceIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val images = mutableListOf<LottieAnimationView>()
    private var shownIndex = 0

    private fun imageAt(index: Int): LottieAnimationView {
        while (images.size <= index) {
            val view = LottieAnimationView(context)
            addView(view, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
            images += view
        }
        return images[index]
    }

    /** Puts [image] at [index]; a null image clears that place. */
    fun setImage(index: Int, image: ConnectionStep.Image?, imageLoader: ImageLoader) {
        val view = imageAt(index)
        when (image) {
            is ConnectionStep.Image.DrawableResource -> view.setImageResource(image.resourceId)
            is ConnectionStep.Image.RemoteResource -> imageLoader.with(view).load(image.url).into(view)
            is ConnectionStep.Image.LottieLocalResource -> {
                view.setAnimation(image.resourceId)
                view.repeatCount = if (image.loop) LottieDrawable.INFINITE else 0
                view.playAnimation()
            }
            null -> view.setImageDrawable(null)
        }
        placeImages(shownIndex.toFloat())
    }

    /** Slides the strip to [index] over [duration] ms. */
    fun drag(index: Int, duration: Long, interpolator: Interpolator) {
        val from = shownIndex.toFloat()
        shownIndex = index
        if (duration <= 0L) {
            placeImages(index.toFloat())
            return
        }
        ValueAnimator.ofFloat(from, index.toFloat()).apply {
            this.duration = duration
            this.interpolator = interpolator
            addUpdateListener { placeImages(it.animatedValue as Float) }
        }.start()
    }

    private fun placeImages(position: Float) {
        val step = width.toFloat()
        images.forEachIndexed { i, view ->
            view.translationX = (i - position) * step
            // Before layout (no width yet) only the shown image is visible.
            view.visibility = if (step > 0f || i == shownIndex) VISIBLE else INVISIBLE
        }
    }

    /**
     * Fades the icon in and moves it to [translationY]; with [withImageTransition] the image of the
     * current index also fades in from transparent.
     */
    fun animator(withImageTransition: Boolean, translationY: Float, duration: Long): Animator {
        val move = ValueAnimator.ofFloat(this.translationY, translationY).apply {
            addUpdateListener { this@DeviceIconView.translationY = it.animatedValue as Float }
        }
        val fade = ValueAnimator.ofFloat(if (withImageTransition) 0f else alpha, 1f).apply {
            addUpdateListener { alpha = it.animatedValue as Float }
        }
        return AnimatorSet().apply {
            playTogether(move, fade)
            this.duration = duration
        }
    }
}
