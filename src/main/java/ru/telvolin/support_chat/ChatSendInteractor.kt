package ru.telvolin.support_chat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChatSendInteractor(private val chatRepository: ChatRepository) : ChatProcessor<String, Unit> {
    override suspend fun process(text: String) {
        // The database write runs on the IO dispatcher, off the caller's thread.
        withContext(Dispatchers.IO) {
            DatabaseWriteLambda(chatRepository, text).invoke()
        }
    }

    /** Makes the client image message with this id old. */
    suspend fun makeItem(id: String) = process(id)
}
