package ru.telvolin.support_chat

import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableWrapper

/**
 * Shows [drawable] with empty margins around it, each a ratio of the drawable's own size: a
 * 100x100 drawable with 0.5 left and right gets an intrinsic size of 200x100 and is drawn in the
 * middle. Used so a placeholder takes the aspect ratio of the image that replaces it.
 */
class InsetScaledDrawableWrapper(
    drawable: Drawable,
    private val insetLeftRatio: Float,
    private val insetTopRatio: Float,
    private val insetRightRatio: Float,
    private val insetBottomRatio: Float
) : DrawableWrapper(drawable) {

    private val widthScale get() = 1f + insetLeftRatio + insetRightRatio
    private val heightScale get() = 1f + insetTopRatio + insetBottomRatio

    override fun getIntrinsicWidth(): Int =
        drawable?.intrinsicWidth?.takeIf { it > 0 }?.let { (it * widthScale).toInt() } ?: -1

    override fun getIntrinsicHeight(): Int =
        drawable?.intrinsicHeight?.takeIf { it > 0 }?.let { (it * heightScale).toInt() } ?: -1

    override fun onBoundsChange(bounds: Rect) {
        val contentWidth = bounds.width() / widthScale
        val contentHeight = bounds.height() / heightScale
        drawable?.setBounds(
            (bounds.left + contentWidth * insetLeftRatio).toInt(),
            (bounds.top + contentHeight * insetTopRatio).toInt(),
            (bounds.right - contentWidth * insetRightRatio).toInt(),
            (bounds.bottom - contentHeight * insetBottomRatio).toInt()
        )
    }
}
