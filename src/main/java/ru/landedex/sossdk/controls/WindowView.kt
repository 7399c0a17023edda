/*
 * A view that paints its normal content everywhere except inside a rounded rectangle, leaving a
 * see-through hole; setting either the rectangle or its corner radius rebuilds the cut-out path
 * and requests a redraw.
 */
package ru.landedex.sossdk.controls

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.graphics.withSave
import com.briletec.ui.utils.clipOutPathCompat

class WindowView(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val clipPath = Path()

    /**
     * Only assignment rebuilds the path; changing the held RectF in place leaves the hole as it
     * was until a new value is set.
     */
    var clipRect = RectF()
        set(value) {
            field = value
            rebuildClipPath()
            invalidate()
        }

    var clipRectRoundRadius = 0f
        set(value) {
            field = value
            rebuildClipPath()
            invalidate()
        }

    // Draws everything except the rounded "window" area.
    override fun draw(canvas: Canvas) {
        canvas.withSave {
            canvas.clipOutPathCompat(clipPath)
            super.draw(canvas)
        }
    }

    private fun rebuildClipPath() {
        clipPath.rewind()
        clipPath.addRoundRect(
            clipRect,
            clipRectRoundRadius,
            clipRectRoundRadius,
            Path.Direction.CW
        )
    }
}
