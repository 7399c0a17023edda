/*
 * Coroutine body that asks the owner's preparePhotoUseCase to delete the file named by the Uri's
 * string form.
 */
package ru.telvolin.support_chat

import android.net.Uri
import kotlinx.coroutines.CoroutineScope

class SendUriMessageCoroutine(val owner: PhotoAttachViewModel, val uri: Uri) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        owner.preparePhotoUseCase.deleteFile(uri.toString())
    }
}
