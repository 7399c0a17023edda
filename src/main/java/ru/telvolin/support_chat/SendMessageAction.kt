package ru.telvolin.support_chat

/**
 * Action that sends a message through the chat network.
 *
 * @property message The message data to be sent
 * @property chatSession The repository whose chat network source sends the message
 */
class SendMessageAction(private val chatSession: ChatRepository, private val message: AttachmentData) {

    /**
     * Executes the message sending operation asynchronously.
     *
     * This operator function makes the class itself invokable and passes
     * the message to the chat network source.
     */
    suspend operator fun invoke() {
        // Sending goes through handleEvent; any exception it throws reaches the caller unchanged.
        chatSession.chatNetworkSource.handleEvent(message)
    }
}
