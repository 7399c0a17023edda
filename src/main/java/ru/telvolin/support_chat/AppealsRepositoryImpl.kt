package ru.telvolin.support_chat

import ru.telvolin.support_chat.data.network.dto.PayloadDto

/**
 * The chat history from the server: the first load asks for the page from the given message on,
 * a later one for the page before the oldest loaded message. The payloads are mapped to chat
 * items; a failed request gives [ServerResult.ServerError].
 */
class AppealsRepositoryImpl(
    private val historyNetworkApi: HistoryNetworkApi,
    private val messageMapper: MessageMapper
) : ChatRemoteSource {

    override suspend fun loadInitialHistory(chatId: String): ServerResult =
        toServerResult(historyNetworkApi.loadHistory(chatId.ifEmpty { null }))

    override suspend fun loadPreviousHistory(chatId: String): ServerResult =
        toServerResult(historyNetworkApi.refreshHistory(chatId))

    @Suppress("UNCHECKED_CAST")
    private fun toServerResult(result: ResultWrapper): ServerResult = when (result) {
        is ErrorResult -> ServerResult.ServerError(
            result.exception as? WrappedException ?: WrappedException(result.exception)
        )
        else -> ServerResult.ServerSuccess(
            messageMapper.mapPayloadsToMessages(result.getResult() as List<PayloadDto>)
        )
    }
}
