/*
 * Base for the SDK's drawables: alpha and color filter calls are ignored, and opacity is always
 * reported as transparent, so subclasses only implement drawing.
 */
package ru.landedex.sossdk.drawables

import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

@Suppress("DEPRECATION")
internal abstract class BaseDrawable : Drawable() {

    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    @Deprecated(
        "Deprecated in Java",
        ReplaceWith("PixelFormat.TRANSPARENT", "android.graphics.PixelFormat")
    )
    override fun getOpacity(): Int {
        return PixelFormat.TRANSPARENT
    }

}
