package ru.telvolin.support_chat

import ru.telvolin.support_chat.analytics.ChatMetricaEvent

/**
 * Handles a tap on the icon of a file message.
 *
 * - [OpenAttachment]: delegates to the ViewModel to download the document
 * - [RetryUpload]: reports the tap on an undelivered file and emits a follow-up event
 */
class FileIconTapHandler(
    private val state: AbstractBooleanCheck,
    private val viewModel: ChatViewModel
) {
    /**
     * Executes the action associated with the current file state.
     */
    suspend fun handle() {
        // Any other coordinator state is ignored, so the tap does nothing.
        when (state) {
            is OpenAttachment -> {
                viewModel.downloadDocument(
                    id = state.messageId,
                    fileName = state.fileName,
                    isClientFile = state.isAvailable()
                )
            }

            is RetryUpload -> {
                // The analytics event is sent before the follow-up event is emitted.
                viewModel.supportAppMetrica.sendEvent(ChatMetricaEvent.UndeliveredFileIconTap)
                // tryEmit does not suspend, and its result is ignored here.
                viewModel.oneShotEvents.tryEmit(MessageReadState(
                    messageId = state.messageId,
                    read = false
                ))
            }

            else -> {}
        }
    }
}
