/*
 * Use case whose only step is asking the repository to dispose of the chat.
 */
package ru.telvolin.support_chat

class MessageSyncer(
    private val chatRepository: ChatRepository
) : UseCase<Unit, Unit> {
    override suspend fun execute(params: Unit) {
        chatRepository.disposeChat()
    }
}
