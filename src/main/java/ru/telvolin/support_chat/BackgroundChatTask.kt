/*
 * Runs the repository's ensureStoredAndProcess for the given name on the repository's IO
 * dispatcher, with the flag set to true. The caller suspends until that call finishes. makeItem is
 * only an alias for the same call.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.withContext

class BackgroundChatTask(private val chatRepository: ChatRepository) : ChatProcessor<Any?, Any?> {

    suspend fun runInBackground(filename: String) {
        val repository = chatRepository as ChatRepository
        withContext(repository.dispatchers.getIO()) {
            repository.ensureStoredAndProcess(filename, true)
        }
    }

    override suspend fun process(param: Any?): Any? {
        throw NullPointerException()
    }

    /** Makes the operator file message with this id old. */
    suspend fun makeItem(id: String) = runInBackground(id)
}
