/*
 * Resends a stored client image message. It looks the message up by id, asks the file utils for
 * the cache file of that id, and sends that file over the network. A message that cannot be found
 * and a failed send both come back as ErrorResult. On success it returns the cache URI.
 */
package ru.telvolin.support_chat

import android.net.Uri
import java.io.File

class ImageRetryCoroutine(
    private val chatInteractor: ChatRepository,
    private val messageId: String,
) {
    suspend operator fun invoke(): ResultWrapper {
        val res = chatInteractor.clientFileMessageDao.findFileMessage(messageId)
            ?: return ErrorResult(WrappedException(Exception("message not found in chat database")))
        // Only the second item of the returned pair is used, and only for its uri string.
        val uri = chatInteractor.chatFileUtils.createCacheFile(res.id).second.uri
        val file = File(
            Uri.parse(uri).path!!
        )
        val result = chatInteractor.chatNetworkSource.sendImage(res, file)
        // Failure marks the stored message NOT_DELIVERED; success leaves its status untouched here.
        if (result is ErrorResult) {
            chatInteractor.clientFileMessageDao.saveFileMessage(res.copy(status = MessageStatus.NOT_DELIVERED))
            return ErrorResult(result.exception)
        }
        return SuccessResult(CacheUri(uri))
    }
}
