package ru.telvolin.support_chat

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull

/**
 * Передаёт новый список элементов чата в адаптер и после его применения
 * уведомляет view model.
 */
class ChatItemsCollector(
    private val stateFlow: StateFlow<ChatError>,
    private val viewModel: ChatFragment,
) : FlowCollector<List<ChatItem>> {

    override suspend fun emit(value: List<ChatItem>) = collectItems(value)

    suspend fun collectItems(value: List<ChatItem>) {
        // Check whether the enabled items contain a ClientTextMessage or BaseStatusProvider.
        val filteredItemsList = value.filter { it.isNew }
        val hasNewMessages = filteredItemsList.any { it is ClientTextMessage || it is BaseStatusProvider }
        // Reads only the current state; first() on a StateFlow returns at once.
        val state: ChatError = stateFlow.first()
        // Defaults to true if the flow ends empty or emits null.
        val markRead = viewModel.viewModel.markReadLiveData.firstOrNull() ?: true
        val shouldReload =
            (state is SuccessState || state is LoadingHistory || (state is HistoryError)) && markRead

        // onListUpdated runs only after the adapter has applied the new list.
        viewModel.adapter.submitList(value) {
            if (hasNewMessages || shouldReload) {
                viewModel.viewModel.onListUpdated()
            }
        }
    }
}
