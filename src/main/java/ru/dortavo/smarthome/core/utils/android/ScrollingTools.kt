/*
 * Adds a RecyclerView scroll listener that invokes a pagination callback whenever a downward
 * scroll leaves the last item on screen.
 */
package ru.dortavo.smarthome.core.utils.android

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

object ScrollingTools {
    /**
     * Calls [callback] when the list is scrolled down to its last item.
     *
     * @param callback pagination function
     */
    fun RecyclerView.paginationScrollDetected(callback: () -> Unit) {
        // Each call adds another listener, so calling it twice fires the callback twice.
        addOnScrollListener(RecycleViewScrollListener(callback))
    }

    class RecycleViewScrollListener(
        private val onLastPositionDetected: () -> Unit
    ) : RecyclerView.OnScrollListener() {
        private var loading = true

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Upward scrolls and purely horizontal scrolls never trigger pagination.
            if (dy > 0) {
                // The layout manager must be a LinearLayoutManager or a subclass of it; any other
                // type throws here.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val visibleItemCount: Int = layoutManager.childCount
                val totalItemCount: Int = layoutManager.itemCount
                val pastVisiblesItems: Int = layoutManager.findFirstVisibleItemPosition()
                if (loading) {
                    // Example: 10 children shown, first visible position 90, 100 items in total,
                    // so 100 >= 100 fires the callback. It fires again on every later downward
                    // scroll event while this still holds.
                    if (visibleItemCount + pastVisiblesItems >= totalItemCount) {
                        loading = false
                        onLastPositionDetected.invoke()
                        loading = true
                    }
                }
            }
        }
    }
}
