/*
 * Animates a switch between two drawables drawn in the same bounds. Each child is mapped from its
 * own bounds into this drawable's bounds by a matrix built from its ScaleType, and the matrices
 * are rebuilt in setBounds. draw applies them in an order set by Type. start runs a 0..255
 * animator whose updates change the children's alpha and invalidate, and doOnEnd fires when the
 * animator ends.
 */
package com.briletec.ui.drawables

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Matrix
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.widget.ImageView.ScaleType
import com.briletec.ui.utils.applyIntrinsicBound
import kotlin.math.max
import kotlin.math.min

class SmoothTransitionDrawable(
    val from: Drawable,
    val fromScaleType: ScaleType,
    val to: Drawable,
    val toScaleType: ScaleType,
    val duration: Long = 200,
    val type: Type = Type.DST_IN
) : Drawable(), Animatable {

    var doOnEnd: (() -> Unit)? = null

    private var anim: ValueAnimator? = null

    private val fromMatrix = Matrix()
    private val toMatrix = Matrix()

    /**
     * Alpha is changed on these mutated drawables during the animation, not on from and to, so
     * other users of the same drawable state are not faded with them.
     */
    private val fromMutate = from.mutate()
    private val toMutate = to.mutate()

    /**
     * The bounds left on each child here become the source rectangle that updateMatrices maps into
     * this drawable's bounds.
     */
    init {
        fromMutate.applyIntrinsicBound()
        toMutate.applyIntrinsicBound()
    }

    /**
     * Intrinsic size follows the current bounds, so it is 0x0 until bounds are set.
     */
    override fun getIntrinsicWidth() = bounds.width()

    override fun getIntrinsicHeight() = bounds.height()

    override fun draw(canvas: Canvas) {
        when (type) {
            // SRC_OUT draws to underneath and from on top, so fading from out reveals to. The
            // other types draw to last, on top of from.
            Type.SRC_OUT -> {
                val toSave = canvas.save()
                canvas.concat(toMatrix)
                // restoreToCount in finally keeps one child's matrix from leaking into the next
                // draw even if a child throws.
                try {
                    toMutate.draw(canvas)
                } finally {
                    canvas.restoreToCount(toSave)
                }
                val fromSave = canvas.save()
                canvas.concat(fromMatrix)
                try {
                    fromMutate.draw(canvas)
                } finally {
                    canvas.restoreToCount(fromSave)
                }
            }
            Type.DST_IN,
            Type.CROSS_FADE -> {
                val fromSave = canvas.save()
                canvas.concat(fromMatrix)
                try {
                    fromMutate.draw(canvas)
                } finally {
                    canvas.restoreToCount(fromSave)
                }
                val toSave = canvas.save()
                canvas.concat(toMatrix)
                try {
                    toMutate.draw(canvas)
                } finally {
                    canvas.restoreToCount(toSave)
                }
            }
        }
    }

    override fun setAlpha(alpha: Int) {
        //not used
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        //not used
    }

    @Suppress("DEPRECATION")
    @Deprecated("Deprecated in Java", ReplaceWith("PixelFormat.TRANSPARENT", "android.graphics.PixelFormat"))
    override fun getOpacity() = PixelFormat.TRANSPARENT

    /**
     * Each start builds a new animator, and a call made while one is running is ignored.
     */
    override fun start() {
        if (!isRunning) {
            anim = ValueAnimator.ofInt(0, 255).apply {
                duration = this@SmoothTransitionDrawable.duration
                addUpdateListener {
                    // For example, at animated value 64 under CROSS_FADE, to gets alpha 64 and
                    // from gets 191.
                    when (type) {
                        Type.DST_IN -> toMutate.alpha = it.animatedValue as Int
                        Type.CROSS_FADE -> {
                            toMutate.alpha = it.animatedValue as Int
                            fromMutate.alpha = 255 - (it.animatedValue as Int)
                        }
                        Type.SRC_OUT -> fromMutate.alpha = 255 - (it.animatedValue as Int)
                    }
                    invalidateSelf()
                }
                addListener(object : Animator.AnimatorListener {
                    // The platform also calls onAnimationEnd after cancel, so doOnEnd runs when
                    // stop interrupts the transition too.
                    override fun onAnimationEnd(animator: Animator) {
                        doOnEnd?.invoke()
                    }

                    override fun onAnimationCancel(animator: Animator) {}

                    override fun onAnimationRepeat(animator: Animator) {}

                    override fun onAnimationStart(animator: Animator) {}
                })
            }
            anim?.start()
        }
    }

    override fun stop() {
        if (isRunning) {
            anim?.cancel()
        }
    }

    override fun isRunning(): Boolean {
        return anim?.isRunning ?: false
    }

    /**
     * The matrices depend on both this drawable's bounds and the children's, so they are rebuilt
     * on every bounds change before redrawing.
     */
    override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
        super.setBounds(left, top, right, bottom)
        updateMatrices()
        invalidateSelf()
    }

    private fun updateMatrices() {
        fromMatrix.mapByScaleType(RectF(bounds), RectF(fromMutate.bounds), fromScaleType)
        toMatrix.mapByScaleType(RectF(bounds), RectF(toMutate.bounds), toScaleType)
    }

    enum class Type {
        SRC_OUT, DST_IN, CROSS_FADE
    }

    companion object {
        /**
         * Rebuilds this matrix in place to map imageBounds into viewBounds according to scaleType.
         * MATRIX and any unlisted type keep the identity from reset.
         */
        fun Matrix.mapByScaleType(viewBounds: RectF, imageBounds: RectF, scaleType: ScaleType) {
            reset()
            when (scaleType) {
                ScaleType.CENTER -> setTranslate(
                    (viewBounds.width() - imageBounds.width()) / 2,
                    (viewBounds.height() - imageBounds.height()) / 2
                )
                // An image that already fits is centred unscaled, and a larger one is shrunk
                // uniformly and centred.
                ScaleType.CENTER_INSIDE ->
                    if (imageBounds.width() <= viewBounds.width() &&
                        imageBounds.height() <= viewBounds.height()
                    ) {
                        setTranslate(
                            (viewBounds.width() - imageBounds.width()) / 2,
                            (viewBounds.height() - imageBounds.height()) / 2
                        )
                    } else {
                        setRectToRect(imageBounds, viewBounds, Matrix.ScaleToFit.CENTER)
                    }
                ScaleType.FIT_XY ->
                    setRectToRect(imageBounds, viewBounds, Matrix.ScaleToFit.FILL)
                ScaleType.FIT_START ->
                    setRectToRect(imageBounds, viewBounds, Matrix.ScaleToFit.START)
                ScaleType.FIT_END ->
                    setRectToRect(imageBounds, viewBounds, Matrix.ScaleToFit.END)
                ScaleType.CENTER_CROP,
                ScaleType.FIT_CENTER -> {
                    // For example, with a 100x100 view and a 50x200 image, CENTER_CROP takes
                    // max(2, 0.5) = 2 and translates by (0, -150), while FIT_CENTER takes 0.5 and
                    // translates by (37.5, 0).
                    val scale =
                        if (scaleType == ScaleType.CENTER_CROP) {
                            max(
                                viewBounds.width() / imageBounds.width(),
                                viewBounds.height() / imageBounds.height()
                            )
                        } else {
                            min(
                                viewBounds.width() / imageBounds.width(),
                                viewBounds.height() / imageBounds.height()
                            )
                        }
                    postTranslate(
                        (viewBounds.width() - imageBounds.width() * scale) / 2,
                        (viewBounds.height() - imageBounds.height() * scale) / 2
                    )
                    // preScale makes points scale first and translate second, which matches the
                    // offsets above that were computed from the scaled size.
                    preScale(scale, scale)
                }
                else -> Unit
            }
        }
    }
}
