/*
 * Adds drag-and-drop reordering to a RecyclerView from two binding attributes. The current move
 * callback and its ItemTouchHelper are kept in view tags, so a later bind can detach the old
 * helper before it attaches a new one.
 */
package ru.landedex.sossdk.binding

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import ru.landedex.sossdk.R
import ru.landedex.sossdk.utils.DragAndDropCallback

@BindingAdapter(value = ["bind:onItemMoved", "bind:canItemMove"])
fun setRecyclerViewDragAndDrop(
        view: RecyclerView,
        onItemMoved: ((fromAdapterPosition: Int, toAdapterPosition: Int) -> Unit)?,
        canItemMove: ((item: Any?) -> Boolean)?
) {
    val tag: Any? = view.getTag(R.string.sos_sdk_recycler_view_on_moved)
    // Binding the same callback instance again returns here, so the helper that is already
    // attached stays in place.
    if (tag == onItemMoved) return

    view.setTag(R.string.sos_sdk_recycler_view_on_moved, onItemMoved)

    // Any earlier helper is detached and its tag cleared first, so a null onItemMoved leaves the
    // list with no drag support.
    val currentHelper: ItemTouchHelper? = view.getTag(R.string.sos_sdk_recycler_view_touch_helper) as? ItemTouchHelper
    currentHelper?.attachToRecyclerView(null)
    view.setTag(R.string.sos_sdk_recycler_view_touch_helper, null)

    if (onItemMoved != null) {
        // If canItemMove is null, every move is refused.
        val touchHelper = ItemTouchHelper(DragAndDropCallback(
                { _: Int, _: Any?, _: Int, target: Any? ->
                    canItemMove?.invoke(target) ?: false
                },
                { from: Int, _: Any?, to: Int, _: Any? ->
                    onItemMoved(from, to)
                }
        ))
        touchHelper.attachToRecyclerView(view)
        view.setTag(R.string.sos_sdk_recycler_view_touch_helper, touchHelper)
    }
}
