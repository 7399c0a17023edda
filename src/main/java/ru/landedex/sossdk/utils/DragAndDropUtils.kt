/*
 * Bridges ItemTouchHelper gestures to lambdas that receive item positions and bound items instead
 * of view holders. DragAndDropCallback builds a callback that allows vertical drags and horizontal
 * swipes. Each override checks that the adapter is an ObservableAdapter and the holders are
 * BaseHolders, converts adapter positions with toItemsPosition and forwards them; otherwise it
 * does nothing. startDrag goes the other way: it turns an item index into a holder with
 * toAdapterPosition and starts a drag through an ItemTouchHelper kept in a view tag.
 */
package ru.landedex.sossdk.utils

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.briletec.databinding.observable.ObservableAdapter
import com.briletec.ui.adapters.BaseHolder
import ru.landedex.sossdk.R

/**
 * All hooks default to no-ops, onMove returns false, and long-press drag and swipe are off, so a
 * bare call reacts to no touch gesture by itself; a drag must then be started with startDrag.
 */
fun DragAndDropCallback(
    onMove: (Int, Any?, Int, Any?) -> Boolean = {_, _, _, _ -> false },
    onMoved: (Int, Any?, Int, Any?) -> Unit = {_, _, _, _ -> },
    onStartDrag: (Int, Any?) -> Unit = {_, _ -> },
    onStopDrag: (Int, Any?) -> Unit = {_, _ -> },
    onSwiped: (Int, Any?, Int) -> Unit = {_, _, _ -> },
    onSelectedChanged: (Int, Any?, Int) -> Unit = {_, _, _ -> },
    isLongPressDragEnabled: () -> Boolean = { false },
    isItemViewSwipeEnabled: () -> Boolean = { false }) =
    object : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {
        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            // Returning false here, which also happens for foreign adapters or holders, tells
            // ItemTouchHelper the move did not happen, so onMoved is not called.
            val adapter = (recyclerView.adapter as? ObservableAdapter<*>) ?: return false
            val from = viewHolder as? BaseHolder ?: return false
            val to = target as? BaseHolder ?: return false

            return onMove.invoke(
                adapter.toItemsPosition(from.bindingAdapterPosition), from.item,
                adapter.toItemsPosition(to.bindingAdapterPosition), to.item
            )
        }

        override fun onMoved(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            fromPos: Int,
            target: RecyclerView.ViewHolder,
            toPos: Int,
            x: Int,
            y: Int
        ) {
            super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y)
            (recyclerView.adapter as? ObservableAdapter<*>)?.also { adapter ->
                val from = viewHolder as? BaseHolder
                val to = target as? BaseHolder
                if (from != null && to != null) {
                    onMoved.invoke(adapter.toItemsPosition(fromPos), from.item, adapter.toItemsPosition(toPos), to.item)
                }
            }
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            // The swipe callback gets no RecyclerView, so the adapter is reached through the item
            // view's parent; a detached view stops here.
            val adapter = (viewHolder.itemView.parent as? RecyclerView)?.adapter as? ObservableAdapter<*> ?: return
            val holder = viewHolder as? BaseHolder ?: return
            onSwiped.invoke(adapter.toItemsPosition(holder.bindingAdapterPosition), holder.item, direction)
        }

        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            super.onSelectedChanged(viewHolder, actionState)
            // ItemTouchHelper passes a null holder when a gesture ends, and that returns here; the
            // end is reported by clearView instead.
            val adapter = (viewHolder?.itemView?.parent as? RecyclerView)?.adapter as? ObservableAdapter<*> ?: return
            val holder = viewHolder as? BaseHolder ?: return
            onSelectedChanged.invoke(adapter.toItemsPosition(holder.bindingAdapterPosition), holder.item, actionState)
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                onStartDrag.invoke(adapter.toItemsPosition(holder.bindingAdapterPosition), holder.item)
            }
        }

        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            val adapter = (recyclerView.adapter as? ObservableAdapter<*>) ?: return
            val holder = viewHolder as? BaseHolder ?: return
            // clearView runs after swipes as well as drags, so onStopDrag fires for both.
            onStopDrag.invoke(adapter.toItemsPosition(holder.bindingAdapterPosition), holder.item)
        }

        override fun isLongPressDragEnabled() = isLongPressDragEnabled.invoke()
        override fun isItemViewSwipeEnabled() = isItemViewSwipeEnabled.invoke()
    }

fun RecyclerView.startDrag(index: Int) {
    val adapter = this.adapter as? ObservableAdapter<*> ?: return
    // This needs an ItemTouchHelper stored under the sos_sdk_recycler_view_touch_helper tag.
    // Without it, or when the row at index has no laid-out holder, nothing happens.
    this.getTag(R.string.sos_sdk_recycler_view_touch_helper)?.let { it as? ItemTouchHelper }?.let { helper ->
        val holder = findViewHolderForAdapterPosition(adapter.toAdapterPosition(index))
        if (holder != null) {
            helper.startDrag(holder)
        }
    }
}
