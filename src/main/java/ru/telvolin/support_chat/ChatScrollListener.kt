/*
 * Turns RecyclerView scroll callbacks into chat signals. It reports the first visible and first
 * completely visible positions, requests more history near the list end, and drives the
 * decoration's sticky date header. It keeps no state of its own.
 */
package ru.telvolin.support_chat

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ChatScrollListener(
    private val layoutManager: LinearLayoutManager,
    private val decorator: DateHeaderDecoration,
    private val onHistoryEnding: () -> Unit,
    private val onLastVisiblePositionChange: (Int) -> Unit,
    private val onLastCompletelyVisiblePositionChange: (Int) -> Unit
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)

        // This is true while the list can still scroll up, and false at the top edge.
        val scrollOffset = recyclerView.canScrollVertically(SCROLL_DIRECTION_UP)
        val itemCount = layoutManager.itemCount
        val childCount = layoutManager.childCount
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        val firstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()

        // findFirstCompletelyVisibleItemPosition returns NO_POSITION (-1) when no item is fully
        // shown, so negative values are not reported.
        if (firstCompletelyVisibleItemPosition >= 0) {
            onLastCompletelyVisiblePositionChange(firstCompletelyVisibleItemPosition)
        }

        // With at least 20 items, this fires when the last visible position plus twice the child
        // count reaches the item count, or when the list cannot scroll up. For example, with 40
        // items, 8 children and last position 25, 25+16=41 >= 40, so it fires.
        if (itemCount >= MIN_ITEMS_FOR_PREPEND &&
            ((lastVisibleItemPosition + childCount * CHILD_COUNT_MULTIPLIER) >= itemCount || !scrollOffset)
        ) {
            onHistoryEnding()
        }

        when (newState) {
            // When idle, the can-scroll-up flag is passed to the sticky header controller;
            // dragging cancels its animations.
            RecyclerView.SCROLL_STATE_IDLE -> decorator.stickyController.onHeaderVisibilityChanged(scrollOffset)
            RecyclerView.SCROLL_STATE_DRAGGING -> decorator.stickyController.cancelAnimations()
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        val firstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()

        onLastVisiblePositionChange(firstVisibleItemPosition)

        if (firstCompletelyVisibleItemPosition >= 0) {
            onLastCompletelyVisiblePositionChange(firstCompletelyVisibleItemPosition)
        }
    }

    private companion object {
        /**
         * Отрицательное значение означает прокрутку вверх
         */
        private const val SCROLL_DIRECTION_UP: Int = -1

        private const val MIN_ITEMS_FOR_PREPEND = 20

        private const val CHILD_COUNT_MULTIPLIER = 2
    }
}
