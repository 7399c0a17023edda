/*
 * Gives views a click listener that ignores repeated taps within a time window, and renders a
 * drawable into a square bitmap of a given pixel size.
 */
package ru.telvolin.design.extensions

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View

private const val DEBOUNCE_DELAY = 1000

fun View.setOnSingleClickListener(listener: View.OnClickListener?) {
    // Captured by the listener lambda, so each setup call starts a fresh window. The first click
    // always passes because the value starts at 0.
    var lastClickTime = 0L

    setOnClickListener {
        val currentTime = System.currentTimeMillis()

        // With a 1000 ms delay, clicks at t, t+600 and t+1000 fire at t and t+1000. Ignored clicks
        // do not restart the window.
        if (currentTime - lastClickTime >= DEBOUNCE_DELAY) {
            lastClickTime = currentTime

            listener?.onClick(this)
        }
    }
}

fun View.setOnSingleClickListener(delay: Int = DEBOUNCE_DELAY, listener: View.OnClickListener? = null) {
    var lastClickTime = 0L

    setOnClickListener {
        val currentTime = System.currentTimeMillis()

        if (currentTime - lastClickTime >= delay) {
            lastClickTime = currentTime

            listener?.onClick(this)
        }
    }
}

/**
 * Возвращает отмасштабированный [Drawable] до квадрата со сторной [requiredSizePx]
 */
internal fun Drawable.getScaledDrawable(resources: Resources, requiredSizePx: Int): Drawable {
    val bitmap = Bitmap.createBitmap(requiredSizePx, requiredSizePx, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    // Changes the receiver's own bounds, which stay changed after the call. A non-square source is
    // stretched to fill the square.
    this.setBounds(0, 0, requiredSizePx, requiredSizePx)
    this.draw(canvas)
    return BitmapDrawable(resources, bitmap)
}
