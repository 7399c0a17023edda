package ru.telvolin.support_chat

import android.net.Uri
import java.io.File
import java.util.UUID

class AttachmentUploader2(
    private val chatRepository: ChatRepository,
    private val chatFileUtils: ChatFileUtils,
    private val idGenerator: ChatConstants,
    private val dateTimeHelper: DateTimeHelper
) : ChatProcessor<UriList, List<ResultWrapper>> {

    override suspend fun process(contentUris: UriList): List<ResultWrapper> {
        // Each URI yields exactly one entry, Success or UploadFailure, so the list keeps the input
        // size and order.
        val sendableMessages: List<ResultWrapper> = contentUris.uris.map { contentUri -> contentUri.content }
            .map { contentUri ->
                createFileMessage(contentUri)
                    ?.also { chatRepository.storeClientMessage(it) }
                    ?.let { stored ->
                        val fileUrl = chatFileUtils.getCachedUri(stored.id, contentUri)?.cache
                            ?: return@map createUploadFailure(contentUri)
                        // The message is stored before caching, so if caching fails the stored
                        // message remains but the URI still reports UploadFailure.
                        val updatedStored = stored.copy(
                            isNew = false,
                            attachment = stored.attachment.withFileUrl(fileUrl)
                        )
                        // Throws if the cached URI has no path.
                        val file = fileUrl
                            .let(Uri::parse)
                            .path!!
                            .let(::File)
                        return@map Success(
                            SendImageMessage(
                                message = updatedStored,
                                file = file
                            )
                        )
                    }
                // Reached when the file name or size is unknown; nothing was stored.
                createUploadFailure(contentUri)
            }
        // Only successfully prepared messages are sent.
        val sendMessages = sendableMessages.mapNotNull { it.getOrNull() }
        // sendImageMessages must return one result per message, in order; each Success consumes
        // the next result, and a name without a suffix maps to "".
        return chatRepository.sendImageMessages(sendMessages)
            .zip(sendMessages)
            .map { (result, sendMessage) ->
                result.map { FileSuffix(sendMessage.message.attachment.fileName.getFileSuffix() ?: "") }
                    .onFailure { logError(CouldNotCreateMessage(it.cause, sendMessage.file.extension)) }
            }
            .iterator()
            .let { remapped ->
                // результаты отправки идут в том же порядке, что и подготовленные сообщения
                sendableMessages.map { message ->
                    when (message) {
                        is UploadFailure -> message
                        is Success -> remapped.next()
                    }
                }
            }
    }

    /**
     * Returns null when either the name or the size is unavailable.
     */
    private suspend fun createFileMessage(fileUri: String): ImageMessage? {
        val fileName = chatFileUtils.getFileName(fileUri) ?: return null
        val fileSize = chatFileUtils.getFileSize(fileUri) ?: return null
        return ImageMessage(
            id = UUID.randomUUID().toString(),
            null,
            sendAt = dateTimeHelper.getCurrentMillis(),
            isNew = true,
            attachment = Attachment(fileUrl = fileUri, fileName = fileName, fileSize = fileSize),
            status = MessageStatus.PENDING,
            progress = MessageProgress.UPLOAD_ERROR
        )
    }

    private suspend fun createUploadFailure(contentUri: String): UploadFailure {
        return UploadFailure(
            CouldNotCreateMessage(
                Exception("couldn't create message"),
                chatFileUtils.describeUri(contentUri)
            )
        )
    }
}
