package ru.telvolin.support_chat

/**
 * Sends a "user is typing" status event.
 */
class TypingStatusSender(
    private val viewModel: ChatViewModel
) {
    /**
     * Emits a single typing status.
     */
    suspend fun send() {
        // Typing status goes through the attachment use case as a FileStatusHolder carrying the
        // TYPING marker.
        viewModel.userStatusUseCase.sendAttachment(
            file = FileStatusHolder(AttachmentData.TYPING)
        )
    }
}
