package ru.telvolin.support_chat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HistoryCleanup(
    private val historyRepository: HistoryRepository,
    private val chatRepository: ChatRepository,
) : UseCase<PaginationCursor, ChatResult<Unit>> {
    override suspend fun execute(paging: PaginationCursor): ChatResult<Unit> {
        // Loads history on the IO dispatcher from the oldest loaded message id; errors pass
        // through unchanged.
        return when (val response = withContext(Dispatchers.IO) { historyRepository.get(id = paging.oldestMessageId) }) {
            is ChatResult.Error -> response
            is ChatResult.Success -> {
                // Every event that is not a button set is cast to ChatItem2, so any other type
                // fails here.
                response.value
                // Button events are not stored
                    .filter { it !is HistoryEventButtons }
                    .forEach { chatRepository.storeClientMessage(it as ChatItem2) }
                ChatResult.Success(Unit)
            }
        }
    }
}
