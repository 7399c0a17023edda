package ru.telvolin.support_chat

import kotlinx.coroutines.delay
import ru.telvolin.support_chat.data.network.dto.FileMessageDto

class PendingMessageProcessor(
    private val messages: List<SendFileMessage>,
    private val repository: DefaultChatRepository
) {

    suspend operator fun invoke(): List<RequestResult<*>> {
        // Each message is saved before its resend, so a failed send still leaves a stored row; one
        // failure does not stop the rest.
        val results = messages.map { sendFileMessage ->
            val message = sendFileMessage.message
            val file = sendFileMessage.file
            try {
                repository.clientFileMessageDao.saveFileMessage(message)
                repository.chatNetworkSource.resendImage(
                    message = message,
                    file = file
                )
            } catch (e: Throwable) {
                // Any failure marks the message as not delivered
                repository.clientFileMessageDao.saveFileMessage(
                    message.copy(
                        isNew = false,
                        status = MessageStatus.NOT_DELIVERED,
                        attachment = null,
                        progress = 0
                    )
                )
                // The error carries no cause.
                RequestResult.Failure(RequestError(null))
            }
        }
        // Runs only after every send has finished, handling successful responses in list order.
        return results.map { result ->
            when (result) {
                is RequestResult.Success -> {
                    // Success values must be FileMessageDto; any other type throws here.
                    val responseMessage = result.value as FileMessageDto
                    repository.chatNetworkSource.handleFileMessage(responseMessage)
                    // Pauses after each handled response, so three successes add 900 ms.
                    delay(300)
                    RequestResult.Success(Unit)
                }
                is RequestResult.Failure -> result
            }
        }
    }
}
