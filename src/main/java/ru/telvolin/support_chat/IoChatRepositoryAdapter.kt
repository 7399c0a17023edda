/*
 * Adapts ChatRepository to ChatProcessor. process takes a message id, switches to the IO
 * dispatcher and saves the matching client file message with isNew set to false. An unknown id
 * makes findFileMessage return null, and nothing is saved.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class IoChatRepositoryAdapter(private val chatRepository: ChatRepository) :
    ChatProcessor<String, Unit> {
    override suspend fun process(param: String): Unit = fetchOnIo(param)

    suspend fun fetchOnIo(value: String) {
        withContext(Dispatchers.IO) {
            fetch(chatRepository, value)
        }
    }
}

/** Makes the client document message with this id old (see ChatMessagesOld.kt for the others). */
private suspend fun fetch(repository: ChatRepository, messageId: String) {
    val message = repository.clientFileMessageDao.findFileMessage(messageId) ?: return
    repository.clientFileMessageDao.saveFileMessage(message.copy(isNew = false))
}
