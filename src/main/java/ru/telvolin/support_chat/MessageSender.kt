package ru.telvolin.support_chat

/**
 * The chat screen's user-status sender (registered as [SendAttachmentUseCase]); it works through
 * the chat repository. The screen only holds it: no call goes through it yet.
 */
class MessageSender(internal val chatRepository: ChatRepository) {
    suspend fun sendAttachment(file: FileStatusHolder) = SendMessageAction(chatRepository, file.status)()
}

/** The registration key under which the container hands out [MessageSender]. */
typealias SendAttachmentUseCase = MessageSender
