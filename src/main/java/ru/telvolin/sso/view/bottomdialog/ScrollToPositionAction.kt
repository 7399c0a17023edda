/*
 * Smooth-scrolls a list that uses a LinearLayoutManager toward its start, choosing the target from
 * the last visible position.
 */
package ru.telvolin.sso.view.bottomdialog

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

internal class ScrollToPositionAction(
    private val recyclerView: RecyclerView,
    private val config: NestedRecyclerAdapter
) : () -> Unit {

    override fun invoke() {
        config.scrollToTop(recyclerView)
    }

    private fun NestedRecyclerAdapter.scrollToTop(recyclerView: RecyclerView) {
        val manager = recyclerView.layoutManager as LinearLayoutManager
        val currentFirstVisiblePosition = manager.findLastVisibleItemPosition()

        // Target is 1 minus the last visible position, floored at 0. Last visible 0 scrolls to 1;
        // last visible 1 or any higher position scrolls to 0.
        val scrollToItemAtAdapterPosition = (1 - currentFirstVisiblePosition).coerceAtLeast(0)

        recyclerView.smoothScrollToPosition(scrollToItemAtAdapterPosition)
    }
}
