package ru.dortavo.smarthome.core.ui.groupie.decorator

import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the header of the section at the top of the list drawn over the list's top edge; the next
 * header pushes it up as it arrives. [isHeader] tells which adapter positions are headers.
 */
open class StickyHeaderItemDecoration(
    private val parent: RecyclerView,
    private val isHeader: (position: Int) -> Boolean,
) : RecyclerView.ItemDecoration() {

    private var headerPosition = RecyclerView.NO_POSITION
    private var headerHolder: RecyclerView.ViewHolder? = null

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)
        val topChild = parent.getChildAt(0) ?: return
        val topPosition = parent.getChildAdapterPosition(topChild)
        if (topPosition == RecyclerView.NO_POSITION) return
        val position = (topPosition downTo 0).firstOrNull(isHeader) ?: return
        val header = headerView(parent, position) ?: return
        val paddingTop = parent.paddingTop
        val contactLine = paddingTop + header.height
        val nextHeader = (0 until parent.childCount).map(parent::getChildAt).firstOrNull { child ->
            val childPosition = parent.getChildAdapterPosition(child)
            childPosition != position && childPosition != RecyclerView.NO_POSITION &&
                isHeader(childPosition) && child.bottom > contactLine && child.top <= contactLine
        }
        if (nextHeader != null) {
            onMoveHeader(canvas, header, nextHeader, paddingTop)
        } else {
            onDrawHeader(canvas, header, paddingTop)
        }
        canvas.save()
        canvas.translate(header.left.toFloat(), header.top.toFloat())
        header.draw(canvas)
        canvas.restore()
    }

    /** Places the pinned header at the top of the list. */
    open fun onDrawHeader(canvas: Canvas, header: View, paddingTop: Int) {
        header.layout(header.left, paddingTop, header.right, paddingTop + header.height)
    }

    /** Places the pinned header just above [nextHeader], which is pushing it out. */
    open fun onMoveHeader(canvas: Canvas, header: View, nextHeader: View, paddingTop: Int) {
        val top = nextHeader.top - header.height
        header.layout(header.left, top, header.right, top + header.height)
    }

    @Suppress("UNCHECKED_CAST")
    private fun headerView(parent: RecyclerView, position: Int): View? {
        val adapter = parent.adapter as? RecyclerView.Adapter<RecyclerView.ViewHolder> ?: return null
        if (position >= adapter.itemCount) return null
        if (position != headerPosition || headerHolder == null) {
            val holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position))
            adapter.onBindViewHolder(holder, position)
            val view = holder.itemView
            val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width - parent.paddingLeft - parent.paddingRight, View.MeasureSpec.EXACTLY)
            val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            view.layoutParams = view.layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            view.measure(widthSpec, heightSpec)
            view.layout(parent.paddingLeft, 0, parent.paddingLeft + view.measuredWidth, view.measuredHeight)
            headerHolder = holder
            headerPosition = position
        }
        return headerHolder?.itemView
    }
}
