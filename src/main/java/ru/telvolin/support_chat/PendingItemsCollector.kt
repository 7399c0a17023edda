package ru.telvolin.support_chat

class PendingItemsCollector(private val viewModel: ChatViewModel) {
    // Handles the enabled items that follow the first [index] items of the list
    suspend fun collect(index: Int, list: List<ChatItem>) {
        // An index above size would give takeLast a negative count, which throws, so return early.
        if (list.isEmpty() || index > list.size) return
        val pending = list.takeLast(list.size - index).filter { it.isNew }
        for (chatItem in pending) {
            viewModel.handleMessage(chatItem)
        }
    }
}
