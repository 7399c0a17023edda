/*
 * Runs the repository's chat-state resolve-and-send step for a chat id on the IO dispatcher.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChatSyncInteractor(
    private val chatRepository: ChatRepository
) : ParamUseCase<String> {

    override suspend fun execute(chatId: String) {
        // The repository must be ChatRepositoryImpl, because any other implementation makes this
        // cast throw.
        val repository = chatRepository as ChatRepositoryImpl
        withContext(Dispatchers.IO) {
            repository.resolveAndSendChatState(chatId)
        }
    }

    /** Makes the operator image message with this id old. */
    suspend fun makeItem(id: String) = execute(id)
}
