/*
 * Fetches a remote attachment for a string id on the repository's IO dispatcher; process and
 * makeItem both pass their argument to execute.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.withContext

class ChatUploadAction(private val chatRepository: ChatRepository) : ChatProcessor<String, Unit> {
    override suspend fun process(param: String): Unit = execute(param)

    suspend fun execute(params: String) {
        // The repository must be a ChatRepositoryImpl, which supplies the dispatchers; any other
        // type throws ClassCastException.
        val repository = chatRepository as ChatRepositoryImpl
        withContext(repository.dispatchers.getIO()) {
            RemoteAttachmentFetcher(repository, params).fetch()
        }
    }

    /** Makes the bot message with this id old. */
    suspend fun makeItem(id: String) = execute(id)
}
