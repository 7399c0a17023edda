/*
 * Turns a ChangesInfo into RecyclerView adapter notifications, either on a bare adapter or on a
 * RecyclerView that limits refreshes to rows near the visible ones.
 */
package ru.dortavo.smarthome.core.ui.selection

import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max
import kotlin.math.min

/**
 * A position refreshes one row; without one, a payload refreshes every row with it, and with
 * neither the whole data set is reset.
 */
fun RecyclerView.Adapter<*>.handleChanges(info: ChangesInfo) {
    val (changedPosition, payload) = info
    if (changedPosition != null) {
        notifyItemChanged(changedPosition, payload)
        return
    }
    if (payload != null) {
        notifyItemRangeChanged(0, itemCount, payload)
        return
    }
    notifyDataSetChanged()
}

fun RecyclerView.handleChanges(info: ChangesInfo) {
    val recyclerView = this
    // Does nothing when no adapter is attached or no child views are laid out; childCount then
    // serves as the number of visible rows.
    val adapter: RecyclerView.Adapter<*> = adapter ?: return
    (childCount.takeIf { it > 0 } ?: return).let { visibleItems ->
        val (changedPosition, payload) = info
        if (changedPosition != null) {
            adapter.notifyItemChanged(changedPosition, payload)
            return
        }
        recyclerView.run {
            // Refresh the visible items plus one screen's worth on each side.
            val firstVisible = getChildAdapterPosition(getChildAt(0))
            // Example: 5 children with the first at position 12 give start 7 and count
            // min(itemCount - 7, 5 + 10), so rows 7 through 21 when the list is long enough.
            val start = max(0, firstVisible - visibleItems)
            adapter.notifyItemRangeChanged(
                start,
                min(adapter.itemCount - start, (firstVisible - start) + visibleItems * 2),
                payload
            )
        }
    }
}
