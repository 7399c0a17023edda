package ru.telvolin.support_chat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HistoryCleanup(
    private val historyRepository: HistoryRepository,
    private val chatRepository: ChatRepository,
) : UseCase<PaginationCursor, ChatResult<Unit>> {
    override suspend fun execute(paging: PaginationCursor): ChatResult<Unit> {
        // Loads history on the IO dispatcher from the oldest loaded message id; a network
        // error is returned as ChatResult.Error.
        return when (val response = withContext(Dispatchers.IO) { historyRepository.get(id = paging.oldestMessageId) }) {
            is ServerResult.ServerError -> ChatResult.Error(response.error)
            is ServerResult.ServerSuccess -> {
                response.messages
                // Button events are not stored
                    .filter { it !is HistoryEventButtons }
                    .forEach { withContext(Dispatchers.IO) { SendMessageLambda(it, chatRepository).invoke() } }
                ChatResult.Success(Unit)
            }
        }
    }
}
