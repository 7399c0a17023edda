package ru.dortavo.smarthome.core.ui.groupie.decorator

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts a vertical gap above items: above every item but the first when no layout ids are given,
 * otherwise above the items whose view type (the Groupie layout id) is one of [layoutIds].
 */
class VerticalSpaceDecoration private constructor(
    private val spacePx: Int?,
    private val spaceDp: Int?,
    private val layoutIds: IntArray,
) : RecyclerView.ItemDecoration() {

    class SpaceInDp(val dp: Int)

    constructor(verticalSpaceHeight: Int, layoutId: Int = 0) :
        this(verticalSpaceHeight, null, if (layoutId == 0) IntArray(0) else intArrayOf(layoutId))

    constructor(verticalSpaceHeight: Int, layoutIds: IntArray) : this(verticalSpaceHeight, null, layoutIds)

    constructor(space: SpaceInDp, layoutId: Int) : this(null, space.dp, intArrayOf(layoutId))

    constructor(space: SpaceInDp, layoutIds: IntArray) : this(null, space.dp, layoutIds)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val applies = if (layoutIds.isEmpty()) {
            position > 0
        } else {
            parent.adapter?.getItemViewType(position) in layoutIds.toList()
        }
        if (applies) {
            outRect.top = spacePx ?: ((spaceDp ?: 0) * view.resources.displayMetrics.density).toInt()
        }
    }
}
