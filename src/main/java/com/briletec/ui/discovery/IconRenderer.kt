/*
 * Draws an optional drawable centred on a point and fades it by setting its alpha; both methods do
 * nothing when icon is null.
 */
package com.briletec.ui.discovery

import android.graphics.Canvas
import android.graphics.PointF
import android.graphics.drawable.Drawable

class IconRenderer(val center: PointF, val icon: Drawable?) {

    fun draw(canvas: Canvas) {
        if (icon == null) return
        canvas.save()
        // The halving is integer division, so a 25-px-wide icon is shifted left by 12 px.
        canvas.translate(
            center.x - icon.bounds.width() / 2,
            center.y - icon.bounds.height() / 2
        )
        icon.draw(canvas)
        canvas.restore()
    }

    fun tuning(fraction: Float) {
        if (icon == null) return
        // For example, a fraction of 0.5 gives an alpha of 127.
        icon.alpha = (255 * fraction).toInt()
    }
}
