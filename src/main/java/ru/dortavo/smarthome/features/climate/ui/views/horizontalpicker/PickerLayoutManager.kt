/*
 * Lays the picker out horizontally and snaps the nearest item to the center through
 * LinearSnapHelper. When scrolling settles, it passes the centered item's layout position to
 * callback. The RecyclerView is captured on attach and must be set before any scroll state change
 * arrives.
 */
package ru.dortavo.smarthome.features.climate.ui.views.horizontalpicker

import android.content.Context
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

internal class PickerLayoutManager(context: Context) : LinearLayoutManager(context) {
    private lateinit var recyclerView: RecyclerView
    private val linearSnapHelper = LinearSnapHelper()
    var callback: (Int) -> Unit = { }

    init {
        orientation = HORIZONTAL
    }

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        recyclerView = view
        linearSnapHelper.attachToRecyclerView(view)
    }

    // When scrolling stops, reports the position of the child closest to the center
    @Suppress("NestedBlockDepth")
    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            // Starting at the view width means a child counts only if its center is less than one
            // width from the middle. With no children, position stays -1 and callback receives -1.
            var minDistance = recyclerView.width
            val snapPosition = getRecyclerViewCenterX()
            var position = -1
            recyclerView.children.forEach { child ->
                val childPosition = getDecoratedLeft(child) +
                        (getDecoratedRight(child) - getDecoratedLeft(child)) / 2
                val currentDistance = abs(childPosition - snapPosition)
                // The strict comparison keeps the first of two equally close children.
                if (currentDistance < minDistance) {
                    minDistance = currentDistance
                    position = recyclerView.getChildLayoutPosition(child)
                }
            }

            callback(position)
        }
    }

    /**
     * Half the width, measured from the view's own left edge to match the decorated child
     * coordinates. For example, a width of 1080 gives 540.
     */
    private fun getRecyclerViewCenterX(): Int =
        (recyclerView.right - recyclerView.left) / 2
}
