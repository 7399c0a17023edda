package ru.telvolin.support_chat

import kotlinx.coroutines.CoroutineScope

class InsertMessageSuspend(
    private val repository: ChatRepository,
    private val messageId: String
) : suspend (CoroutineScope) -> Unit {
    /**
     * Marks messageId as failed, limited to the store's own user and chat.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val store = repository.clientFileMessageDao
        store.dao.markMessageAsFailed(store.userId, messageId, store.chatId)
    }
}
