/*
 * Places an optional image above or below a text rectangle, shifted sideways by half the inner
 * circle radius. It draws the image clipped to a circle around outerCenter, whose radius is set
 * through clipRadius, and fades it through tuning. The constructor first shrinks the drawable's
 * bounds to fit within 200 by 250 dp while keeping the aspect ratio.
 */
package com.briletec.ui.discovery

import android.app.Activity
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.drawable.Drawable
import com.briletec.utils.dp
import kotlin.math.abs

class ImageRenderer(
    val center: PointF,
    val image: Drawable?,
    val target: RectF,
    textRect: RectF,
    leftOriented: () -> Boolean
) {
    /**
     * Changing outerCenter alters the clip only after clipRadius is assigned again, because the
     * path is rebuilt only in that setter.
     */
    var outerCenter = PointF(target.centerX(), target.centerY())
    private val clipPath = Path()
    var clipRadius = 0f
        set(value) {
            field = value
            clipPath.reset()
            clipPath.addCircle(outerCenter.x, outerCenter.y, clipRadius, Path.Direction.CW)
        }
    val imageRect = RectF()

    init {
        if (image != null) {
            constrainImageSize(image)
            // The image goes above the text when text.top exceeds the image height, and below it
            // otherwise. For example, with top 300, height 250 and a margin of 20, the image top
            // is 30.
            val top = if (textRect.top > image.bounds.height()) {
                textRect.top - imageMargin - image.bounds.height()
            } else {
                textRect.bottom + imageMargin
            }
            val bottom = top + image.bounds.height()
            imageRect.set(
                textRect.centerX() - image.bounds.width() / 2f,
                top,
                textRect.centerX() + image.bounds.width() / 2f,
                bottom
            )
            // leftOriented is evaluated once, here, so the sideways shift is fixed at
            // construction.
            imageRect.offset(
                if (leftOriented()) -DiscoveryView.innerCircleRadius / 2f else DiscoveryView.innerCircleRadius / 2f,
                0f
            )
        }
    }

    fun draw(canvas: Canvas) {
        if (image == null) return
        canvas.save()
        canvas.clipPath(clipPath)
        canvas.translate(imageRect.left, imageRect.top)
        image.draw(canvas)
        canvas.restore()
    }

    fun tuning(fraction: Float) {
        if (image == null) return
        image.alpha = (255 * fraction).toInt()
    }

    companion object {
        val imageMargin: Float
            get() = 20f.dp

        private val maxWidth: Int
            get() = 200.dp

        private val maxHeight: Int
            get() = 250.dp

        fun computeExtraOffset(
            activity: Activity,
            center: PointF,
            imageRect: RectF,
            target: RectF
        ): Float {
            // distance is 1 when the image centre lines up horizontally with center.x, and it
            // falls as the horizontal gap grows relative to the screen width minus the target
            // width.
            val distance = 1f - abs(center.x - imageRect.centerX()) /
                    (activity.resources.displayMetrics.widthPixels - target.width())
            return 15.dp * distance
        }

        private fun constrainImageSize(image: Drawable) {
            var width = image.bounds.width()
            var height = image.bounds.height()
            if (width > maxWidth) {
                // With maxWidth at 200 px, a 400×300 image becomes 200×150, and the height check
                // then applies to the reduced size.
                height = (height.toFloat() / width * maxWidth).toInt()
                width = maxWidth
            }
            if (height > maxHeight) {
                width = (width.toFloat() / height * maxHeight).toInt()
                height = maxHeight
            }
            // The bounds are anchored at (0,0) because draw translates to imageRect.left and
            // imageRect.top itself.
            image.setBounds(0, 0, width, height)
        }
    }
}
