/*
 * Lets rows be swiped left and never dragged. While a row is swiped, it draws a background and a
 * delete icon at the row's right edge. The swipe distance is capped so the row stops just past the
 * icon. On each draw, a touch listener is set on the RecyclerView, so that tapping the revealed
 * icon reports the row to onDelete. A completed swipe is reported to onSwiped, and clearView
 * removes the listener. Swiping can be switched off for all rows with isSwipeEnabled, or for each
 * position through isSwipeAvailable.
 */
package ru.dortavo.smarthome.core.ui.groupie

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import ru.dortavo.smarthome.core.ui.R
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.utils.android.toDp

class SwipeToDeleteCallback(
    context: Context,
    @DrawableRes private val deleteIcon: Int,
    private val onSwiped: (position: Int) -> Unit = {},
    private val onDelete: (position: Int) -> Unit = {},
    private val isSwipeAvailable: (position: Int) -> Boolean = { true }
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    private companion object {
        private const val ICON_SIZE_DP = 52
        private const val ICON_HORIZONTAL_MARGIN_DP = 12
    }

    var isSwipeEnabled = true
    private val icon = ResourcesProvider.getDrawableResOrThrow(context, deleteIcon)
    private val background = ColorDrawable(ContextCompat.getColor(context, R.color.background_primary))

    override fun isItemViewSwipeEnabled(): Boolean = isSwipeEnabled

    override fun getSwipeDirs(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        // Returning 0 for a position disables swiping for that row only. The position is the
        // holder's binding adapter position.
        return if (isSwipeAvailable(viewHolder.bindingAdapterPosition)) {
            super.getSwipeDirs(recyclerView, viewHolder)
        } else 0
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val position = viewHolder.bindingAdapterPosition
        onSwiped.invoke(position)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        // The icon is no longer revealed for this row, so its tap listener goes with it.
        recyclerView.setOnTouchListener(null)
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        var deltaX = dX
        var isHandled = false
        val iconSizePx = ICON_SIZE_DP.toDp
        val iconMarginPx = ICON_HORIZONTAL_MARGIN_DP.toDp

        val itemView = viewHolder.itemView as ViewGroup
        // Centers the icon vertically in the row. For example, with top 400, height 200 and an
        // icon size of 150, iconTop is 425 and iconBottom is 575.
        val iconTop = itemView.top + (itemView.height - iconSizePx) / 2
        val iconBottom = iconTop + iconSizePx

        if (deltaX < 0) {
            // The icon is right-aligned, iconMarginPx inside the row's unshifted right edge.
            val right = itemView.right - iconMarginPx
            val left = right - iconSizePx

            icon.setBounds(left, iconTop, right, iconBottom)

            // A tap on the revealed icon while swiping deletes the item
            recyclerView.setOnTouchListener { _: View, event: MotionEvent ->
                if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                    // The event coordinates and the icon bounds both use the RecyclerView's space,
                    // because the bounds come from itemView's position in its parent. isHandled
                    // must be set by a DOWN inside the icon before an UP inside it deletes the
                    // row. The listener returns false, so the RecyclerView still handles every
                    // event.
                    if (icon.bounds.contains(event.x.toInt(), event.y.toInt())) {
                        when (event.action) {
                            MotionEvent.ACTION_DOWN -> {
                                isHandled = true
                            }
                            MotionEvent.ACTION_UP -> {
                                if (isHandled) {
                                    isHandled = false
                                    val position = viewHolder.bindingAdapterPosition
                                    if (position != RecyclerView.NO_POSITION) {
                                        onDelete.invoke(position)
                                    }
                                }
                            }
                        }
                    }
                }
                false
            }

            // Covers the gap between the row's shifted right edge and its original one, using
            // deltaX before it is clamped.
            background.setBounds(
                itemView.right + deltaX.toInt(), itemView.top,
                itemView.right, itemView.bottom
            )

            // Limits the swipe to the icon plus a margin on each side. For example, with sizes of
            // 52 and 12, dXMax is -76, so a dX of -200 is drawn as -76.
            val dXMax = -1 * (iconSizePx + iconMarginPx * 2)
            if (deltaX < dXMax) deltaX = dXMax.toFloat()
        } else {
            // Empty bounds mean the background draws nothing when the row is not shifted left.
            background.setBounds(0, 0, 0, 0)
        }

        background.draw(c)
        icon.draw(c)

        // The clamped deltaX is passed on, so the default translation holds the row still once the
        // icon is fully revealed.
        super.onChildDraw(c, recyclerView, viewHolder, deltaX, dY, actionState, isCurrentlyActive)
    }
}
