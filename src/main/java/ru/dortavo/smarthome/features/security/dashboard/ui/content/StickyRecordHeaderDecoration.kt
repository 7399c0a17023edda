/*
 * Keeps record section headers pinned at the top of the list. It relies on the base sticky-header
 * decoration and its isHeader position check. After each base draw or move step it paints a solid
 * rectangle over the header's bounds in the primary background color, so the pinned and the
 * pushed-away header both get the same fill.
 */
package ru.dortavo.smarthome.features.security.dashboard.ui.content

import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.groupie.decorator.StickyHeaderItemDecoration

class StickyRecordHeaderDecoration(
    parent: RecyclerView,
    isHeader: (position: Int) -> Boolean,
) : StickyHeaderItemDecoration(parent, isHeader = isHeader) {
    /**
     * Created once per decoration, with its color resolved from the list's context at
     * construction, so each frame's draw call does no allocation.
     */
    private val stickyHeaderBackgroundPaint = Paint().apply {
        color = ContextCompat.getColor(parent.context, R.color.background_primary)
    }

    override fun onDrawHeader(canvas: Canvas, header: View, paddingTop: Int) {
        // Base handling runs first, then the fill is drawn over the header's own left, top, right
        // and bottom bounds.
        super.onDrawHeader(canvas, header, paddingTop)
        drawBackgroundForHeader(canvas, header)
    }

    // Fills the header bounds with the primary background color
    private fun drawBackgroundForHeader(canvas: Canvas, header: View) {
        canvas.drawRect(
            header.left.toFloat(),
            header.top.toFloat(),
            header.right.toFloat(),
            header.bottom.toFloat(),
            stickyHeaderBackgroundPaint
        )
    }

    override fun onMoveHeader(canvas: Canvas, header: View, nextHeader: View, paddingTop: Int) {
        // Same fill as in onDrawHeader, so a header being pushed up by the next one is painted the
        // same way as a static one.
        super.onMoveHeader(canvas, header, nextHeader, paddingTop)
        drawBackgroundForHeader(canvas, header)
    }
}
