package ru.telvolin.support_chat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChatStorageImpl(private val chatRepository: ChatRepository) : ChatProcessor<ChatRequest, Unit>, ChatStorage {

    override suspend fun process(param: ChatRequest): Unit = persistRequest(param)

    suspend fun persistRequest(request: ChatRequest) {
        (chatRepository as DefaultChatRepository).run {
            // The caller suspends until the change finishes on the IO dispatcher.
            withContext(Dispatchers.IO, InsertMessageSuspend(this, request.messageId))
        }
    }
}
