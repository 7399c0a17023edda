package ru.landedex.sossdk.controls.sos

import android.graphics.drawable.Drawable

// Sets the bounds to the given width, keeping the intrinsic aspect ratio.
internal fun Drawable.setBoundsByWidth(width: Int) {
    // Needs a positive intrinsic width. Example: intrinsic 200×100 at width 300 gives a height of
    // 150.
    setBounds(0, 0, width, (width.toFloat() / intrinsicWidth * intrinsicHeight).toInt())
}
