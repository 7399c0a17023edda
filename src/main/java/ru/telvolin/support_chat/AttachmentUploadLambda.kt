/*
 * Sends a stored message's file from its cache location. On success it returns that cache URI; on
 * failure it resets the message and returns the error.
 */
package ru.telvolin.support_chat

import android.net.Uri
import java.io.File

class AttachmentUploadLambda(
    private val repository: ChatRepositoryImpl,
    private val messageId: String,
) {

    suspend operator fun invoke(): ResultWrapper {
        // An unknown id returns an error before any file or network work.
        val message = repository.operatorImageMessageDao.findMessage(messageId) ?: return ErrorResult(WrappedException(Exception("message not found in chat database")))
        val cache = repository.chatFileUtils.createCacheFile(message.id).second.uri
        val uri = Uri.parse(cache)
        // The path is forced non-null, so a cache URI without a path throws.
        val file = File(uri.path!!)
        val result = repository.chatNetworkSource.sendVideo(message, file)
        if (result is ErrorResult) {
            // On failure the message is saved as not new, with its progress back at initial,
            // before the error is returned.
            val saved = message.copy(isNew = false, progress = Progress.INITIAL)
            repository.operatorImageMessageDao.saveMessage(saved)
            return ErrorResult(result.exception)
        }
        return SuccessResult(CacheUri(cache))
    }
}
