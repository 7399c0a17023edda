/*
 * Sends a picked image as a chat message. It builds a pending ClientImageMessage from the
 * normalized name and size of the URI and stores it. It then compresses the image to a file and
 * uploads that file. A successful upload returns the extension of the original file name, and any
 * other outcome returns an error.
 */
package ru.telvolin.support_chat

import android.net.Uri
import java.io.File
import java.util.UUID

class ImageMessageSender(
    private val chatRepository: ChatRepository,
    private val chatFileUtils: ChatFileUtils,
    private val idGenerator: ChatConstants,
    private val dateTimeHelper: DateTimeHelper
) : UseCase<SaveAndSendImage, ResultWrapper> {
    /**
     * Returns null when either the name or the size can't be read, and execute turns that into an
     * ErrorResult before anything is stored.
     */
    private suspend fun buildMessage(imageUri: String): ClientImageMessage? {
        val fileName = chatFileUtils.getNormalizedFileName(imageUri) ?: return null
        val fileSize = chatFileUtils.getFileSize(imageUri) ?: return null
        return ClientImageMessage(
            id = UUID.randomUUID().toString(),
            dialogId = null,
            sendAt = dateTimeHelper.currentTimeMillis(),
            isNew = true,
            attachment = Attachment(fileUrl = null, fileName = fileName, fileSize = fileSize),
            status = MessageStatus.PENDING,
            progress = Progress(Progress.INITIAL)
        )
    }

    override suspend fun execute(params: SaveAndSendImage): ResultWrapper {
        val clientImageMessage = buildMessage(params.uri)
            ?: return ErrorResult(WrappedException(Exception("couldn't create message")))
        // Storing comes before compression, so the pending message stays stored if compression or
        // upload fails later.
        chatRepository.storeClientMessage(clientImageMessage)

        val compressedFilePath = chatFileUtils.loadImageAttachment(params.uri, clientImageMessage.id)
            ?: return ErrorResult(WrappedException(Exception("couldn't compress image")))
        // The copy keeps the same id, sets isNew to false and points fileUrl at the compressed
        // file.
        val clientImageMessageCompressed = clientImageMessage.copy(
            isNew = false,
            attachment = clientImageMessage.attachment.withFileUrl(compressedFilePath)
        )
        val uploadResult = FileUploader.uploadMedia(chatRepository, clientImageMessageCompressed, File(Uri.parse(compressedFilePath).path!!))
        // A null extension becomes an empty string, and any non-success upload result is passed
        // back unchanged.
        return when (uploadResult) {
            is SuccessResult -> SuccessResult(FileExtension(clientImageMessage.attachment.fileName.getFileExtension() ?: ""))
            else -> uploadResult
        }
    }
}
