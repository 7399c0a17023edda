package ru.telvolin.support_chat

import android.view.View
import ru_telvolin.chat_domain.R

class AppealsScreenStateCollector(private val fragment: ChatHomeFragment) : suspend (ChatState?) -> Unit {

    /**
     * Only the loading and cell states are handled; any other state changes nothing.
     */
    override suspend fun invoke(value: ChatState?) {
        when (value) {
            LoadingState2.INSTANCE -> {
                fragment.binding.progressBar.visibility = View.VISIBLE
            }
            is CellsResult -> {
                val cells = value.cells.filterIsInstance<HomeItem>()
                // Titles are compared as resolved strings, so both sides follow the current
                // locale.
                if (cells.any { it.title.getString(fragment.requireContext()) == fragment.getString(R.string.chat_sdk_home_chat_title) }) {
                    fragment.viewModel.launchInViewModel(ShowSupportScreenCoroutine(fragment.viewModel))
                }

                fragment.binding.apply {
                    // Each CellsResult builds a new adapter that replaces the previous one in
                    // router.
                    fragment.router = AppealCellAdapter(cells)
                    recyclerView.adapter = fragment.router
                }.also {
                    fragment.binding.progressBar.visibility = View.GONE
                    fragment.binding.recyclerView.visibility = View.VISIBLE
                }.also {
                    // Badge collection starts only after the adapter is attached and the list is
                    // shown.
                    fragment.collectFlowInViewLifecycle(fragment.viewModel.unreadCounter, UnreadBadgeUpdater(fragment))
                }
            }
        }
    }
}
