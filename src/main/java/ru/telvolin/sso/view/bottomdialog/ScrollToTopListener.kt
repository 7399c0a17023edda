/*
 * Scroll listener set on each row list: when one row scrolls forward, every other bound row is
 * smoothly scrolled back to its first item.
 */
package ru.telvolin.sso.view.bottomdialog

import androidx.recyclerview.widget.RecyclerView

internal class ScrollToTopListener(private val adapter: NestedRecyclerAdapter) :
    RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        // Only scrolls with dx > 0 trigger it. The other rows scroll back with negative dx, so
        // they do not set it off again.
        if (dx > 0) {
            adapter.boundRecyclerViews
                .filter { it != recyclerView }
                .forEach {
                    it.smoothScrollToPosition(0)
                }
        }
    }
}
