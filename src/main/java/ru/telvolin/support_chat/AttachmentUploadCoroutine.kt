/*
 * Resends a stored client image message's cached file through the network source and returns that
 * file's cache URI on success. The message is loaded by id from the DAO, and its cache file path
 * is resolved from the message id. If the send fails, the message is saved back with isNew false,
 * no file URL and initial progress.
 */
package ru.telvolin.support_chat

import android.net.Uri
import java.io.File

class AttachmentUploadCoroutine(
    private val repository: ChatRepository,
    private val messageId: String
) {
    suspend fun run(): BaseResult<CacheUri> {
        // A missing message returns ErrorResult before the cache or the network is touched.
        val message = repository.clientImageMessageDao.loadMessage(messageId) ?: return ErrorResult(WrappedException(Exception("message not found in chat database")))

        val fullUri = repository.chatFileUtils.createCacheFile(message.id).second.uri
        // The parsed URI must have a path, or the non-null assertion throws here.
        val attachedFile = File(Uri.parse(fullUri).path!!)
        val response = repository.chatNetworkSource.resendDocument(
            message,
            attachedFile
        )

        // Any response other than ErrorResult counts as success and returns the cache URI.
        return when (response) {
            is ErrorResult -> {
                repository.clientImageMessageDao.saveMessage(
                    message.copy(
                        isNew = false,
                        attachment = message.attachment.withFileUrl(null),
                        progress = Progress(Progress.INITIAL)
                    )
                )

                ErrorResult(response.exception)
            }
            else -> SuccessResult(CacheUri(fullUri))
        }
    }
}
