package ru.telvolin.design.utils

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

private const val MIUI_KEYBOARD_PADDING_RATIO = 1.2f

/**
 * Sets the bottom padding of [contentView] to follow the keyboard height on MIUI devices
 *
 * @param contentView view with [paddingBottom] attribute, may be root view in layout
 */
fun Activity.setAdjustForMIUI(contentView: View) {
    val decorView: View = window.decorView
    decorView.viewTreeObserver.addOnGlobalLayoutListener(ViewTreeObserver.OnGlobalLayoutListener {
        val r = Rect().apply { decorView.getWindowVisibleDisplayFrame(this) }
        // The part of the screen hidden below the visible frame is treated as keyboard height. For
        // example, a 2000 px display with a visible bottom of 1200 gives 800.
        val heightDiff: Int = decorView.context.resources.displayMetrics.heightPixels - r.bottom
        if (heightDiff != 0) { //keyboard shown
            if (contentView.paddingBottom != heightDiff) {
                // Scaled by 1.2, so 800 px of keyboard gives 960 px of padding.
                val paddingBottom = (heightDiff * MIUI_KEYBOARD_PADDING_RATIO).toInt()
                // This also sets the left, top and right padding to 0.
                contentView.setPadding(0, 0, 0, paddingBottom)
            }
        } else { //keyboard hidden
            if (contentView.paddingBottom != 0) {
                contentView.setPadding(0, 0, 0, 0)
            }
        }
    })
}
