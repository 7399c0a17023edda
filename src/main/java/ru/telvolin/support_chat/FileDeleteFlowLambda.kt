/*
 * Runs one delete tap on a sending file: emits an empty one-shot action, logs the tap to
 * analytics, then starts deletion.
 */
package ru.telvolin.support_chat

import ru.telvolin.support_chat.analytics.ChatMetricaEvent

/** Оркестровка удаления файла (analytics + dispatch). */
class FileDeleteFlowLambda(
    private val viewModel: ChatViewModel,
    private val flagEnabled: Boolean,
    private val fileName: String,
) {
    /** Публикация события удаления, отправка аналитики и запуск удаления. */
    suspend operator fun invoke() {
        viewModel.oneShotEvents.emit(EmptyChatAction.INSTANCE)

        viewModel.supportAppMetrica.sendEvent(ChatMetricaEvent.TapDeleteSendingFile)

        // When true, the name goes to image deletion as a message id; otherwise it is persisted as
        // a file-deletion request.
        if (flagEnabled) {
                viewModel.deleteImageMessageUseCase.process(MessageIdHolder(fileName))
            } else {
                viewModel.deleteFileMessageUseCase.persistRequest(ChatRequest(fileName))
            }
    }
}
