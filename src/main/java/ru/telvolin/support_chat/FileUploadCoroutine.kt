/*
 * Deletes the file at the given URI, passed as a string, through the view model's
 * photo-preparation use case.
 */
package ru.telvolin.support_chat

import android.net.Uri

class FileUploadCoroutine(
    private val viewModel: ChatViewModel,
    private val fileUri: Uri
) {
    suspend fun run() {
        viewModel.preparePhotoUseCase.deleteFile(fileUri.toString())
    }
}
