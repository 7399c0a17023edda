/*
 * Stores an outgoing text message locally, with a status set by the connection flag in
 * TextWithFlag. When the flag is false, the message is saved as not delivered and an error result
 * is returned. Otherwise it is saved as pending, and the repository's save result is passed back
 * to the caller.
 */
package ru.telvolin.support_chat

import java.util.UUID

class OutgoingMessageSender(
    private val chatRepository: ChatRepository,
    private val dateTimeHelper: ChatDateTimeHelper,
    private val idGenerator: ChatConstants,
) : ChatProcessor<TextWithFlag, ResultWrapper> {

    override suspend fun process(params: TextWithFlag): ResultWrapper {
        if (!params.flag) {
            val messageNotDelivered = createNotDeliveredMessage(params.text)
            // The save result is discarded here, so the caller gets the error even when saving
            // succeeds.
            chatRepository.saveMessage(messageNotDelivered)
            return ErrorResult(
                ExceptionFailure(
                    Exception("no internet, connection is lost")
                )
            )
        }
        val messagePending: TextMessage = createPendingMessage(params.text)
        return chatRepository.saveMessage(messagePending)
    }

    private suspend fun createNotDeliveredMessage(text: String): TextMessage {
        // Both builders attach the message to the dialog returned by getOrCreateDialog and give it
        // a fresh random UUID. They differ only in status.
        val dialog = chatRepository.getOrCreateDialog()
        return TextMessage(
            id = UUID.randomUUID().toString(),
            dialogId = dialog.id,
            sendAt = dateTimeHelper.currentTimeMillis(),
            isNew = true,
            text = text,
            status = MessageStatus.NOT_DELIVERED
        )
    }

    private suspend fun createPendingMessage(text: String): TextMessage {
        val dialog = chatRepository.getOrCreateDialog()
        return TextMessage(
            id = UUID.randomUUID().toString(),
            dialogId = dialog.id,
            sendAt = dateTimeHelper.currentTimeMillis(),
            isNew = true,
            text = text,
            status = MessageStatus.PENDING
        )
    }
}
