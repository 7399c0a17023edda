/*
 * Sets the drawable as background and clips drawing to the outline from
 * RoundCornerOutlineProvider(20).
 */
package ru.telvolin.support_chat

import android.graphics.drawable.Drawable
import android.view.ViewGroup

internal fun ViewGroup.setRoundedBackground(drawable: Drawable) {
    this.background = drawable
    this.clipToOutline = true

    this.outlineProvider = RoundCornerOutlineProvider(20)
}
