/*
 * Pushes the last list item of a chosen view type down so that it sits at the bottom of the
 * RecyclerView when the whole list fits on screen, and gives it only a fixed top gap otherwise.
 * getItemOffsets picks the case. adjustOffset computes the top offset from the parent height, the
 * footer height and the previous child's bottom. findViewType supplies the per-type height and
 * minimum gap.
 */
package ru.dortavo.smarthome.core.ui.groupie.decorator

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class FooterDecoration(
    private vararg val viewTypes: ViewTypeData
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        val childViewHolder = parent.getChildViewHolder(view)
        val position = childViewHolder.absoluteAdapterPosition
        val adapter = parent.adapter
        val isFooterPosition = adapter != null && position == adapter.itemCount - 1
        // A list whose only item is the footer gets no offset.
        if (!isFooterPosition || position == 0) {
            return
        }
        if (isViewTypeSuitable(childViewHolder.itemViewType)) {
            if (adapter.itemCount == parent.childCount) {
                adjustOffset(parent, outRect, position, childViewHolder.itemViewType)
            } else {
                // Not every item is attached, so the list is longer than the screen: use the minimum offset
                findViewType(childViewHolder.itemViewType)?.let { outRect.set(0, it.minTopOffset, 0, 0) }
            }
        }
    }

    private fun adjustOffset(parent: RecyclerView, outRect: Rect, position: Int, viewType: Int) {
        val viewTypeData = findViewType(viewType) ?: return
        // Example: parent height 2000, footer height 200 and previous bottom 1200 give a top of
        // 600; a previous bottom of 1900 gives -100, which is raised to minTopOffset.
        val paddingBottom = parent.height - viewTypeData.height
        val secondToLastItem = parent.layoutManager?.getChildAt(position - 1)
        val oldBottom = secondToLastItem?.bottom ?: 0

        outRect.set(0, (paddingBottom - oldBottom).coerceAtLeast(viewTypeData.minTopOffset), 0, 0)
    }

    // With no view types given, any view type fits
    private fun isViewTypeSuitable(viewType: Int) = viewTypes.isEmpty() || findViewType(viewType) != null

    private fun findViewType(viewType: Int) = viewTypes.find { it.viewType == viewType }

    data class ViewTypeData(
        val viewType: Int,
        val height: Int,
        val minTopOffset: Int,
    )
}
