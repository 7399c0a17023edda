package ru.dortavo.smarthome.features.devices.ui.screens.usersdevices.content

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.dortavo.smarthome.core.utils.android.toDp

/**
 * Spacing of the device controller grid: outer columns keep the screen margin, neighbouring
 * columns share one gap, and every row but the first is set off from the row above.
 */
class DeviceControllerDecorator : RecyclerView.ItemDecoration() {
    private val gap = 4.toDp
    private val sideMargin = 20.toDp

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position < 0) return
        val grid = parent.layoutManager as? GridLayoutManager
        val spanCount = grid?.spanCount ?: 1
        val spanIndex = grid?.spanSizeLookup?.getSpanIndex(position, spanCount) ?: 0
        val spanSize = grid?.spanSizeLookup?.getSpanSize(position) ?: spanCount
        outRect.left = if (spanIndex == 0) sideMargin else gap
        outRect.right = if (spanIndex + spanSize >= spanCount) sideMargin else gap
        val groupIndex = grid?.spanSizeLookup?.getSpanGroupIndex(position, spanCount) ?: position
        outRect.top = if (groupIndex == 0) 0 else gap * 2
    }
}
