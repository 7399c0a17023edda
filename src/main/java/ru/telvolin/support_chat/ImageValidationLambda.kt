/*
 * Validates a camera photo by its path and sends it if it is valid. A size or format failure is
 * reported as an analytics event instead. Every outcome is logged and emitted to the view model's
 * UI events.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.CoroutineScope
import ru.telvolin.support_chat.analytics.ChatMetricaEvent

class ImageValidationLambda(
    private val viewModel: ChatViewModel,
    private val imagePath: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val validationResult = viewModel.validatePhotoImageUseCase.process(UriHolder2(imagePath))
        when (validationResult) {
            is ValidFile -> viewModel.sendImageFromCamera(imagePath)
            is UploadErrorResult -> viewModel.supportAppMetrica.sendEvent(
                ChatMetricaEvent.SendFromCameraFailure(viewModel.getFileName(imagePath), "Wrong size")
            )

            is EmptyPageSource -> viewModel.supportAppMetrica.sendEvent(
                ChatMetricaEvent.SendFromCameraFailure(viewModel.getFileName(imagePath), "Wrong format")
            )

            else -> Unit
        }
        viewModel.logger?.d(message = "Image validation state is $validationResult", tag = "ChatFragmentViewModel")
        // Emitted for every result, including those that only send an event or do nothing, so the
        // UI can react to each one.
        viewModel.uiEvents.emit(validationResult)
    }
}
