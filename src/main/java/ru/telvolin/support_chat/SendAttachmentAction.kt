package ru.telvolin.support_chat

/**
 * Sends an attachment message through the chat session.
 *
 * @property chatSession The chat session used for sending the attachment
 * @property fileId The unique identifier of the file to be sent
 */
class SendAttachmentAction(private val chatSession: ChatRepository, private val fileId: String) {

    /**
     * Executes the action to send an attachment message.
     * Looks up the operator text message for the fileId and, if it is found,
     * sends it through the chat network source.
     */
    suspend operator fun invoke() {
        with(chatSession) {
            // If no operator text message is stored for fileId, nothing is sent and no error is
            // raised.
            operatorTextMessageDao.findMessage(fileId)
                ?.let { chatNetworkSource.sendText(it) }
        }
    }
}
