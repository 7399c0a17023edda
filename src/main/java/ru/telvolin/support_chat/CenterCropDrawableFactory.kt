/*
 * Supplies the ImageView's current drawable as a placeholder for a transition to a result image.
 * When the view uses CENTER_CROP and the two images differ in aspect ratio, the placeholder is
 * wrapped with side insets so it lines up with how the result will be cropped; in every other case
 * it is returned unchanged.
 */
package ru.telvolin.support_chat

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView

class CenterCropDrawableFactory(
    private val imageSource: ImageTransitionTarget
) : () -> Drawable? {
    override fun invoke(): Drawable? {
        val targetView: View? = imageSource.target.view

        val placeholder =  imageSource.target.drawable?.mutate()
        val targetImage =  imageSource.result.drawable

        if (placeholder == null || targetImage == null || targetView !is ImageView) return placeholder

        if (targetView.scaleType != ImageView.ScaleType.CENTER_CROP) return placeholder

        val targetRatio =
            targetImage.intrinsicWidth.toFloat() / targetImage.intrinsicHeight.toFloat()
        val placeholderRatio =
            placeholder.intrinsicWidth.toFloat() / placeholder.intrinsicHeight.toFloat()
        // Example: a 2:1 result (ratio 2) over a 1:1 placeholder (ratio 1) gives ratioDelta 2, so
        // insetXRatio is 0.5 per side and insetYRatio is 0. Equal ratios make both insets 0, and
        // the plain placeholder is returned.
        val ratioDelta = targetRatio / placeholderRatio

        val insetXRatio = if (ratioDelta > 1f) (ratioDelta - 1f) / 2f else 0f
        val insetYRatio = if (ratioDelta < 1f) (1f / ratioDelta - 1f) / 2f else 0f

        return if (insetXRatio > 0f || insetYRatio > 0f) {
            return InsetScaledDrawableWrapper(
                placeholder,
                insetLeftRatio = insetXRatio,
                insetTopRatio = insetYRatio,
                insetRightRatio = insetXRatio,
                insetBottomRatio = insetYRatio
            )
        } else {
            placeholder
        }
    }
}
