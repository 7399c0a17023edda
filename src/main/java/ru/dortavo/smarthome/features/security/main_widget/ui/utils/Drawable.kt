/*
 * Produces new, optionally tinted drawables from resources and rasterizes a drawable into a
 * bitmap-backed one. Both are extensions on Context so they can use its resources, and a null
 * input gives a null drawable or bitmap rather than an exception.
 */
package ru.dortavo.smarthome.features.security.main_widget.ui.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat

fun Context.getDrawableCloneWithTint(
    @DrawableRes drawableResId: Int,
    @ColorRes colorResId: Int?,
): Drawable? = ResourcesCompat.getDrawable(
    resources,
    drawableResId,
    null,
)?.constantState
    ?.newDrawable(resources)
    ?.apply {
        // A null color clears any tint, so the drawable shows its own colors.
        if (colorResId != null) {
            // The color is resolved with a null theme, so theme attributes are not applied.
            setTint(resources.getColor(colorResId, null))
        } else {
            setTintList(null)
        }
    }

fun Context.getBitmapDrawableFromVectorDrawable(
    drawable: Drawable?,
): BitmapDrawable = BitmapDrawable(
    resources,
    getBitmapFromVectorDrawable(drawable),
)

/**
 * Renders at the drawable's intrinsic size into an ARGB_8888 bitmap, so transparency is kept.
 */
private fun getBitmapFromVectorDrawable(drawable: Drawable?): Bitmap? = drawable?.let {
    val bitmap = Bitmap.createBitmap(it.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    // Bounds cover the whole bitmap, so draw fills it at the intrinsic size.
    drawable.setBounds(0, 0, canvas.width, canvas.height)
    it.draw(canvas)
    bitmap
}
