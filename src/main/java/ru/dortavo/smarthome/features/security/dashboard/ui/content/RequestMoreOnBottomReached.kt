/*
 * Scroll listener that sends LoadMoreLogRecords to the view model on every scroll callback in
 * which the last visible position has reached the adapter's final item.
 */
package ru.dortavo.smarthome.features.security.dashboard.ui.content

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ru.dortavo.smarthome.features.security.dashboard.ui.SecurityDashboardViewModel

class RequestMoreOnBottomReached(
    private val viewModel: SecurityDashboardViewModel,
    private val layoutManager: LinearLayoutManager
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val records = recyclerView.adapter ?: return
        val lastVisibleItemIndex = records.itemCount - 1

        // With no items both sides are -1 (NO_POSITION), so the action is still sent.
        if (layoutManager.findLastVisibleItemPosition() >= lastVisibleItemIndex) {
            viewModel.handleAction(SecurityDashboardViewModel.Action.LoadMoreLogRecords)
        }
    }
}
