/*
 * Handles a tap on a file message. OpenFileAction downloads the file through the view model.
 * RetryUpload2 logs an analytics event and emits a one-shot MessageReadState for that message.
 */
package ru.telvolin.support_chat

import ru.telvolin.support_chat.analytics.ChatMetricaEvent

class UndeliveredFileLambda(
    private val event: AbstractBooleanCheck,
    private val viewModel: ChatViewModel
) {
    suspend operator fun invoke() {
        when (event) {
            is OpenFileAction -> viewModel.downloadImage(
                event.messageId,
                event.fileName,
                event.isAvailable
            )

            is RetryUpload2 -> {
                viewModel.supportAppMetrica.sendEvent(ChatMetricaEvent.UndeliveredFileIconTap)
                viewModel.oneShotEvents.tryEmit(MessageReadState(event.messageId, true))
            }
        }
    }
}
