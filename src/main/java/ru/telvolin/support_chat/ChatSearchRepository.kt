package ru.telvolin.support_chat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChatSearchRepository(private val chatRepository: ChatRepository) : ChatProcessor<Any?, Any?> {
    suspend fun refreshChat(sessionId: String) {
        val repo = chatRepository

        // Throws ClassCastException unless the given ChatEvent is a ChatRepository.
        val underlying = repo as ChatRepository

        // Switch to IO and refresh messages
        withContext(Dispatchers.IO) {
            // Runs on the IO dispatcher.
            underlying.refreshMessages(sessionId)
        }
    }

    override suspend fun process(result: Any?): Any? {
        throw NullPointerException()
    }

    /** Makes the operator text message with this id old. */
    suspend fun makeItem(id: String) = refreshChat(id)
}
