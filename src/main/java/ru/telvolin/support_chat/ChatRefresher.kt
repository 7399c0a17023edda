package ru.telvolin.support_chat

/**
 * Refreshes the chat through the chat repository.
 *
 * @property chatRepository The repository responsible for chat operations
 * @constructor Creates a new ChatRefresher with the specified chat repository
 */
class ChatRefresher(private val chatRepository: ChatRepository) : ChatProcessor<Unit, Unit> {

    /**
     * Performs a single refresh operation through the repository.
     */
    suspend fun refreshChat() {
        // Each call clears the bot buttons once (see [ServiceDaoQueryAction]); its exceptions reach the caller.
        ServiceDaoQueryAction(chatRepository)()
    }

    override suspend fun process(value: Unit): Nothing = throw NullPointerException()
}
