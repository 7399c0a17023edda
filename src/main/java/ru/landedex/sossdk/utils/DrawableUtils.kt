/*
 * Builds an anonymous Drawable whose draw runs the given lambda with the drawable as receiver, so
 * its bounds are reachable. Alpha and color filters are ignored, and opacity reports TRANSPARENT.
 */
package ru.landedex.sossdk.utils

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

fun Drawable(onDraw: Drawable.(Canvas) -> Unit) = object : Drawable() {

    override fun draw(canvas: Canvas) {
        onDraw.invoke(this, canvas)
    }

    override fun setAlpha(alpha: Int) {

    }

    override fun setColorFilter(colorFilter: ColorFilter?) {

    }

    @Deprecated("Deprecated in Java", ReplaceWith("PixelFormat.TRANSPARENT", "android.graphics.PixelFormat"))
    override fun getOpacity(): Int = PixelFormat.TRANSPARENT

}
