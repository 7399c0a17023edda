package ru.telvolin.support_chat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RetryMessageUseCase(private val chatRepository: ChatRepository) : ChatProcessor<RetryRequest, ResultWrapper?> {

    /**
     * Only a stored TextMessage can be retried. Null means there was no match or the item was
     * another type. copy keeps uniqueId, so the result id matches the original.
     */
    override suspend fun process(param: RetryRequest): ResultWrapper? = retryMessage(param)

    suspend fun retryMessage(retryRequest: RetryRequest): ResultWrapper? {
        val oldMessage = loadMessageSuspending(retryRequest.retryMessageId)
            ?: return null

        val tempMessage = oldMessage.copy(isNew = true, status = MessageStatus.RETRYING)
        return sendMessage(tempMessage)
    }

    /**
     * Ищет сохранённое сообщение. Возвращает первое найденное сообщение или null.
     */
    private suspend fun loadMessageSuspending(messageId: String): TextMessage? {
        return withContext(Dispatchers.IO) {
            // Takes the first item with this id. If that item is not text, the result is null,
            // even when a later text item has the same id.
            chatRepository.getChatHistory().firstOrNull { it.uniqueId == messageId } as? TextMessage
        }
    }

    /**
     * Низкоуровневый метод отправки сообщения
     */
    private suspend fun sendMessage(message: ChatItem): ResultWrapper {
        return withContext(Dispatchers.IO) {
            val result = chatRepository.sendSupportMessage(payload = message)
            ResultWrapper(id = message.uniqueId, success = result.success, error = result.error)
        }
    }

}
