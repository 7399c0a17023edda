/*
 * Uploads queued image messages in two passes. First each message is stored and its file sent,
 * giving one result per file. Then each success is passed to the file message handler.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.delay
import ru.telvolin.support_chat.data.network.dto.FileMessageDto

class UploadPendingFilesLambda(
    private val files: List<SendImageMessage>,
    private val uploader: ChatRepository
) {
    suspend operator fun invoke(): List<ResultWrapper> =
        files.map { item ->
            val msg = item.message
            val file = item.file
            try {
                // The message is stored before sending, so it exists locally even when the upload
                // throws.
                uploader.clientImageMessageDao.saveMessage(msg)
                uploader.chatNetworkSource.sendDocument(msg, file) as ResultWrapper
            } catch (e: Throwable) {
                // A failed upload leaves the message stored as not delivered
                uploader.clientImageMessageDao.saveMessage(msg.copy(status = MessageStatus.NOT_DELIVERED))
                ErrorResult(WrappedException(e))
            }
        }.map { r ->
            when (r) {
                is SuccessResult -> {
                    uploader.chatNetworkSource.handleFileMessage(r.data as FileMessageDto)
                    // A 300 ms pause follows each handled success, spacing out handling in list
                    // order.
                    delay(300L)
                    // The handled data is dropped, and callers only see Unit for a success.
                    SuccessResult(Unit)
                }
                else -> r
            }
        }
}
