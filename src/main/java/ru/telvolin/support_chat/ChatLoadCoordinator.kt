/*
 * Loads a chat's messages through the repository on the IO dispatcher. The ChatProcessor entry
 * point, refreshMessages and makeItem all end in that same single call.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChatLoadCoordinator(
    private val chatRepository: ChatRepository
) : ChatProcessor<String, Unit> {
    override suspend fun process(param: String): Unit = refreshMessages(param)

    suspend fun refreshMessages(str: String) {
        // withContext suspends the caller until loadMessages returns or throws, so callers resume
        // only after the load has finished.
        withContext(Dispatchers.IO) {
            chatRepository.loadMessages(str)
        }
    }

    /** Makes the client text message with this id old. */
    suspend fun makeItem(id: String) = refreshMessages(id)
}
