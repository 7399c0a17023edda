/*
 * Base for each layered, optionally animated drawable in the SOS graphic. A subclass supplies a
 * drawable and an animator, and its onLayout sets the drawable's bounds, which give the size used
 * for the centers. x, y and the pivots are lambdas re-read on every draw, so position can follow
 * live values. onAttach starts the animator and onDetach cancels it.
 */
package ru.landedex.sossdk.controls.sos

import android.animation.Animator
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.core.graphics.withSave
import com.briletec.ui.utils.saveLayerAlphaCompat

internal abstract class BaseSosObject {
    abstract val drawable: Drawable
    abstract val anim: Animator?

    val centerX: Float
        get() = x() + objectWidth * 0.5f

    val centerY: Float
        get() = y() + objectHeight * 0.5f

    val objectWidth: Int
        get() = drawable.bounds.width()

    val objectHeight: Int
        get() = drawable.bounds.height()

    var x: () -> Float = { 0f }
    var y: () -> Float = { 0f }
    var pivotX: () -> Float = { centerX }
    var pivotY: () -> Float = { centerY }
    var angle = 0f
    var alpha = 1f
    var scale = 1f

    var alternativeAlpha = 0f
    var alphaToAlternativeFraction = 0f

    abstract fun onLayout(parentWidth: Float, parentHeight: Float)

    fun draw(canvas: Canvas) {
        canvas.withSave {
            // Blend between the regular and the alternative alpha.
            val newAlpha =
                alpha * (1f - alphaToAlternativeFraction) + alternativeAlpha * alphaToAlternativeFraction
            // For example alpha 1, alternativeAlpha 0 and fraction 0.25 give 0.75, a layer alpha
            // of 191; withSave's restore also pops this layer.
            canvas.saveLayerAlphaCompat((newAlpha * 255).toInt())

            canvas.scale(scale, scale, centerX, centerY)
            canvas.rotate(angle, pivotX(), pivotY())
            canvas.translate(x(), y())
            drawable.draw(canvas)
        }
    }

    fun onAttach() {
        anim?.start()
    }

    fun onDetach() {
        anim?.cancel()
    }
}
