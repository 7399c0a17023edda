/*
 * Resends a stored file message as audio: it looks the message up by id and sends the cache file
 * created for that id.
 */
package ru.telvolin.support_chat

import android.net.Uri
import java.io.File

class FileMessageSender(
    private val repository: ChatRepositoryImpl,
    private val messageId: String
) {

    suspend fun send(): ResultWrapper {
        val failedMessage = repository.operatorFileMessageDao.findById(messageId)
            ?: return ErrorResult(WrappedException(Exception("message not found in chat database")))

        val uri = repository.chatFileUtils.createCacheFile(failedMessage.id).second.uri
        val file = File(Uri.parse(uri).path!!)

        val result = repository.chatNetworkSource.sendAudio(failedMessage, file)
        if (result !is ErrorResult) {
            return SuccessResult(CacheUri(uri))
        }

        // On failure, the message is written back as not new with its progress reset to INITIAL,
        // and the send error is returned.
        val newStatus = failedMessage.copy(
            isNew = false,
            progress = Progress.INITIAL
        )

        repository.operatorFileMessageDao.insertFile(newStatus)
        return ErrorResult(result.exception)
    }
}
