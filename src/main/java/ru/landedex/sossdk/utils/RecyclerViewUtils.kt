/*
 * Extension helpers that tie a RecyclerView to item positions and list changes. Positions are
 * translated through CollectablesAdapter when the adapter implements it, otherwise through an
 * empty anonymous implementation so its default mapping applies. observeVisibleRange recomputes
 * the span of item positions on every child attach or detach and stays active only for the
 * lifetime of the given scope, while the decoration helper reacts to an ObservableList instead.
 */
package ru.landedex.sossdk.utils

import android.view.View
import androidx.core.view.children
import androidx.databinding.ObservableList
import androidx.recyclerview.widget.RecyclerView
import com.briletec.ui.adapters.CollectablesAdapter
import com.briletec.utils.launchHere
import com.briletec.utils.launchUI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import ru.landedex.sossdk.viewmodels.BaseViewModel

fun RecyclerView.observeVisibleRange(
    scope: CoroutineScope,
    block: (range: IntRange) -> Unit
) {
    // Reports the item positions of the attached children; -1 stands for a missing bound
    fun emitNewRange() {
        // Resolved on each call, so an adapter set after registration is still used for the
        // mapping.
        val adapter = (this.adapter as? CollectablesAdapter) ?: object : CollectablesAdapter {}
        val itemPositions = this
            .children
            .map { child -> getChildViewHolder(child).bindingAdapterPosition }
            .map { adapterPosition -> adapter.toItemsPosition(adapterPosition) }
        // Children at item positions 4, 5 and 6 give 4..6; with no attached children both bounds
        // are -1, giving -1..-1.
        val min = itemPositions.minOrNull() ?: -1
        val max = itemPositions.maxOrNull() ?: -1
        block.invoke(min..max)
    }


    val listener = object : RecyclerView.OnChildAttachStateChangeListener {
        override fun onChildViewAttachedToWindow(view: View) {
            // Every attach and detach schedules its own recomputation, so a single scroll that
            // swaps several children calls block several times.
            scope.launchUI { emitNewRange() }
        }

        override fun onChildViewDetachedFromWindow(view: View) {
            scope.launchUI { emitNewRange() }
        }
    }

    // The listener stays registered until the scope is cancelled
    scope.launchHere {
        addOnChildAttachStateChangeListener(listener)
        // Suspends until the scope is cancelled; invokeOnCompletion then removes the listener
        // whether the job ended by cancellation or by failure.
        awaitCancellation()
    }.invokeOnCompletion { removeOnChildAttachStateChangeListener(listener) }
}

/**
 * Maps an item index to an adapter position and returns its holder's view, or null when no holder
 * for that position is currently laid out.
 */
fun RecyclerView.findViewForAdapterPositionWithCollectable(itemIndex: Int): View? {
    val adapterAsCollectable = (adapter as? CollectablesAdapter) ?: object : CollectablesAdapter {}
    val viewHolder = findViewHolderForAdapterPosition(adapterAsCollectable.toAdapterPosition(itemIndex))
    return viewHolder?.itemView
}

/**
 * Every kind of list change, moves and in-place updates included, makes decorations recompute
 * their offsets. The list can outlive this view, so it holds the callback only while the view is
 * attached to a window.
 */
fun RecyclerView.invalidateItemDecorationsWhenItemsChanged(items: ObservableList<BaseViewModel<*>>) {
    val callback = object : ObservableList.OnListChangedCallback<ObservableList<BaseViewModel<*>>>() {
        override fun onChanged(sender: ObservableList<BaseViewModel<*>>?) { invalidateItemDecorations() }
        override fun onItemRangeChanged(sender: ObservableList<BaseViewModel<*>>?, positionStart: Int, itemCount: Int) { invalidateItemDecorations() }
        override fun onItemRangeInserted(sender: ObservableList<BaseViewModel<*>>?, positionStart: Int, itemCount: Int) { invalidateItemDecorations() }
        override fun onItemRangeMoved(sender: ObservableList<BaseViewModel<*>>?, fromPosition: Int, toPosition: Int, itemCount: Int) { invalidateItemDecorations() }
        override fun onItemRangeRemoved(sender: ObservableList<BaseViewModel<*>>?, positionStart: Int, itemCount: Int) { invalidateItemDecorations() }
    }
    items.addOnListChangedCallback(callback)
    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(view: View) { items.addOnListChangedCallback(callback) }
        override fun onViewDetachedFromWindow(view: View) { items.removeOnListChangedCallback(callback) }
    })
}
