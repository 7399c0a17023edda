package ru.telvolin.support_chat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RetryMessageUseCase(private val chatRepository: ChatRepository) : ChatProcessor<RetryRequest, ResultWrapper?> {

    /**
     * Only a stored TextMessage can be retried. Null means there was no match or the item was
     * another type. copy keeps the id, so the resent message replaces the original.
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
            // Only the client's stored text messages can be retried.
            chatRepository.clientTextMessageDao.findById(messageId)
        }
    }

    /**
     * Низкоуровневый метод отправки сообщения
     */
    private suspend fun sendMessage(message: TextMessage): ResultWrapper {
        return withContext(Dispatchers.IO) {
            chatRepository.saveMessage(message)
        }
    }

}
