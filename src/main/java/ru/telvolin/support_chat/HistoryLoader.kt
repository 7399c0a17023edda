package ru.telvolin.support_chat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Where the history load starts: the first message already shown, or null when none is shown. */
class LoadHistoryParams(val firstMessageId: String?)

/**
 * Loads the chat's latest history and stores it next to the messages already kept; bot button
 * sets are not stored. A success clears the stored history error flag.
 */
class HistoryLoader(
    private val historyRepository: ChatEventMarker,
    private val chatRepository: ChatRepository,
    private val chatApi: ChatApi,
    private val appSettings: AppSettings
) {
    suspend fun load(params: LoadHistoryParams): ResultWrapper {
        val repository = historyRepository as HistoryRepository
        val response = withContext(Dispatchers.IO) { repository.getInitial(params.firstMessageId.orEmpty()) }
        return when (response) {
            is ServerResult.ServerError -> ErrorResult(response.error)
            is ServerResult.ServerSuccess -> {
                response.messages
                    .filter { it !is HistoryEventButtons }
                    .forEach { withContext(Dispatchers.IO) { SendMessageLambda(it, chatRepository).invoke() } }
                appSettings.setHasHistoryError(false)
                SuccessResult(Unit)
            }
        }
    }
}
