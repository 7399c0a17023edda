package ru.telvolin.support_chat

/**
 * Removes a client image message by the holder's id, delegating wholly to the repository.
 */
class DeleteImageMessageUseCase(@JvmField val chatRepository: ChatRepository) : ChatProcessor<MessageIdHolder, Unit> {
    override suspend fun process(param: MessageIdHolder) {
        chatRepository.deleteClientImageMessage(param.messageId)
    }
}

