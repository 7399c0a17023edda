/*
 * Resends a batch of file messages in two passes. The first pass goes through the messages in
 * order: it saves each one locally, then resends it with its file. On any throwable it saves the
 * message again as not delivered with progress 0 and keeps an error result. The second pass hands
 * each successful response to the network source's file handler, waits 300 ms, and swaps in a Unit
 * success. Results keep input order.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.delay
import ru.telvolin.support_chat.data.network.dto.FileMessageDto

class PendingMessageProcessor(
    private val messages: List<SendFileMessage>,
    private val repository: DefaultChatRepository
) {

    suspend operator fun invoke(): List<ResultWrapper> {
        val results = messages.map { sendFileMessage ->
            val message = sendFileMessage.message
            val file = sendFileMessage.file
            try {
                repository.clientFileMessageDao.saveFileMessage(message)
                // The resend result is cast to ResultWrapper; a failed cast is caught like any
                // other error.
                repository.chatNetworkSource.resendImage(message, file) as ResultWrapper
            } catch (e: Throwable) {
                // Any failure marks the message as not delivered
                repository.clientFileMessageDao.saveFileMessage(
                    message.copy(
                        isNew = false,
                        status = MessageStatus.NOT_DELIVERED,
                        progress = 0
                    )
                )
                // The error carries the original cause.
                ErrorResult(WrappedException(e))
            }
        }
        return results.map { result ->
            when (result) {
                is SuccessResult -> {
                    val responseMessage = result.data as FileMessageDto
                    repository.chatNetworkSource.handleFileMessage(responseMessage)
                    // With three successes, the second pass waits about 900 ms in total.
                    delay(300)
                    SuccessResult(Unit)
                }
                else -> result
            }
        }
    }
}
