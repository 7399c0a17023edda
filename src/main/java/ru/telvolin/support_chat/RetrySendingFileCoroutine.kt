/*
 * Retries sending a failed file message. It emits an empty one-shot event, records the retry tap
 * in metrics, and then passes the id to the image or the generic file retry use case, chosen by
 * isImageFile.
 */
package ru.telvolin.support_chat

import ru.telvolin.support_chat.analytics.ChatMetricaEvent

class RetrySendingFileCoroutine(
    private val viewModel: ChatViewModel,
    private val isImageFile: Boolean,
    private val fileId: String
) {
    suspend fun run() {
        viewModel.oneShotEvents.emit(EmptyChatAction.INSTANCE)
        viewModel.supportAppMetrica.sendEvent(ChatMetricaEvent.TapRetrySendingFile)
        when (isImageFile) {
            true -> viewModel.retryUploadImageUseCase.prepareUpload(FailedMessage(fileId))
            false -> viewModel.retryUploadFileUseCase.execute(RetryMessageRequest(fileId))
        }
    }
}
