package ru.telvolin.support_chat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChatSyncer(
    private val chatRepository: ChatRepository
) : ChatProcessor<Any?, Any?> {

    /**
     * Runs the sync on the IO dispatcher. The cast throws unless the repository is a
     * ChatRepositoryImpl.
     */
    suspend fun process() {
        val repository = chatRepository as ChatRepositoryImpl
        withContext(Dispatchers.IO) {
            ChatSyncTask(repository).run()
        }
    }

    // Calls through the interface are not supported.
    override suspend fun process(params: Any?): Any? = throw NullPointerException()

    /** Stops the chat (see [ChatSyncTask]). */
    suspend fun stop() = process()
}
