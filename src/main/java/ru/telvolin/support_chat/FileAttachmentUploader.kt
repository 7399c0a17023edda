package ru.telvolin.support_chat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Retries a client image whose upload failed: the stored message is set back to new and RETRYING,
 * so the chat's pending-message sending picks it up again. Gives the image's file extension, or an
 * error when the message or its cached file is gone.
 */
class FileAttachmentUploader(
    private val chatRepository: ChatRepository,
    private val fileUtils: ChatFileUtils
) {
    suspend fun prepareUpload(params: FailedMessage): ResultWrapper {
        val dao = chatRepository.clientImageMessageDao
        val message = withContext(Dispatchers.IO) { dao.loadMessage(params.failedMessageId) }
            ?: return ErrorResult(WrappedException(Exception("no message ${params.failedMessageId}")))
        message.attachment.fileUrl ?: return ErrorResult(WrappedException(Exception("no cached file")))
        withContext(Dispatchers.IO) { dao.saveMessage(message.copy(isNew = true, status = MessageStatus.RETRYING)) }
        return SuccessResult(FileExtension(message.attachment.fileName.getFileExtension().orEmpty()))
    }
}
