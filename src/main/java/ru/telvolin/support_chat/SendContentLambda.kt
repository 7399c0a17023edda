/*
 * Suspending call that deletes the file named by the URI's string form, through
 * preparePhotoUseCase.
 */
package ru.telvolin.support_chat

import android.net.Uri

class SendContentLambda(
    private val sender: PhotoAttachViewModel,
    private val uri: Uri
) {

    suspend operator fun invoke() {
        sender.preparePhotoUseCase.deleteFile(uri.toString())
    }
}
