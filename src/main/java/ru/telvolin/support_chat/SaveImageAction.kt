package ru.telvolin.support_chat

import android.net.Uri
import ru_telvolin.chat_domain.R

class SaveImageAction constructor(
    private val repository: PhotoAttachViewModel,
    private val imageUri: Uri,
    private val title: String
) {

    suspend operator fun invoke() {
        try {
            repository.pendingPhotos.value = ValueHolder(
                AttachmentSelectionResult(
                    message = title.takeIf(String::isNotBlank),
                    attachments = listOf(imageUri)
                )
            )
        } catch (cause: Exception) {
            // Without a logger the cause is not logged, but the saving error is still shown.
            repository.chatLogger?.e(cause)
            repository.loadingState.value = ValueHolder(R.string.chat_sdk_camera_saving_error)
        }
    }
}
