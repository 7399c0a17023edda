package ru.telvolin.support_chat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/** Scrolls the list to its newest message (position 0) on each scroll event while the list is shown. */
class ScrollEventTask(
    private val scrollEvents: Flow<Unit>,
    private val chatState: StateFlow<ChatUiState>,
    private val fragment: ChatFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scrollEvents.collect {
            val state = chatState.value
            if (state is SuccessState || state is LoadingHistory || state is HistoryError) {
                fragment.binding.recyclerView.scrollToPosition(0)
            }
        }
    }
}
