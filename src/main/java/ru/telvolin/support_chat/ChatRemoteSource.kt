package ru.telvolin.support_chat

/**
 * Source of chat history pages: the network one, or the mock one for the test product.
 */
interface ChatRemoteSource {
    suspend fun loadInitialHistory(chatId: String): ServerResult

    suspend fun loadPreviousHistory(chatId: String): ServerResult
}

/** A history page: the mapped messages, or the error that stopped the load. */
sealed class ServerResult {
    data class ServerSuccess(val messages: List<ChatMessage>) : ServerResult()

    data class ServerError(val error: WrappedException) : ServerResult()
}
