package ru.telvolin.support_chat

import androidx.core.view.isVisible

/** Shows the home screen's state: the progress bar while loading, the service cells once loaded. */
class HomeStateRenderer(private val fragment: ChatHomeFragment) : suspend (ChatState) -> Unit {
    override suspend fun invoke(state: ChatState) {
        val binding = fragment.binding
        binding.progressBar.isVisible = state is LoadingState2
        if (state is CellsResult) {
            val adapter = AppealCellAdapter(state.cells.filterIsInstance<CellItem>())
            adapter.counter = fragment.viewModel.unreadCounter.value
            fragment.router = adapter
            binding.recyclerView.adapter = adapter
        }
    }
}
