/*
 * Draws thin horizontal dividers between the rows of a RecyclerView, inset from both edges.
 */
package ru.dortavo.smarthome.features.notifications.ui.screens.typefilter

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.utils.android.fromDpToPx

internal class TypeFilterDecoration(context: Context) : RecyclerView.ItemDecoration() {
    /**
     * A 16 dp inset, applied to both the left and right ends of each line.
     */
    private val margin = fromDpToPx(16)
    private val dividerPaint = Paint().apply {
        color = context.getColor(R.color.background_stroke)
        strokeWidth = fromDpToPx(1).toFloat()
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        // The loop stops one short of childCount, so the last visible child gets no divider. With
        // zero or one child, nothing is drawn. Because this runs in onDrawOver, the lines are
        // painted on top of the rows.
        for (i in 0 until parent.childCount - 1) {
            val child = parent.getChildAt(i)
            drawDivider(c, child)
        }
    }

    private fun drawDivider(c: Canvas, child: View) {
        val bottom = child.bottom.toFloat()
        // The line runs along the child's bottom edge from margin to canvas width minus margin.
        // For example, on a 1080 px canvas with a 48 px margin, it spans 48 to 1032.
        c.drawLine(
            margin.toFloat(),
            bottom,
            c.width.toFloat() - margin,
            bottom,
            dividerPaint
        )
    }
}
