package ru.telvolin.support_chat

import android.net.Uri
import java.io.File
import java.util.UUID

class UploadImagesFromGalleryUseCase(
    private val chatRepository: ChatRepository,
    private val chatFileUtils: ChatFileUtils,
    private val idGenerator: ChatConstants,
    private val dateTimeHelper: DateTimeHelper
) : ChatProcessor<UriList, List<ResultWrapper>> {

    override suspend fun process(contentUris: UriList): List<ResultWrapper> {
        // Each URI yields exactly one entry, a success carrying the message to send or an error,
        // so the list keeps the input size and order.
        val sendableMessages: List<ResultWrapper> = contentUris.uris.map { contentUri -> contentUri.content }
            .map { contentUri ->
                createFileMessage(contentUri)
                    ?.also { chatRepository.storeClientMessage(it) }
                    ?.let { stored ->
                        val fileUrl = chatFileUtils.loadImageAttachment(contentUri, stored.id)
                            ?: return@map createUploadFailure(contentUri)
                        // The message is stored before caching, so if caching fails the stored
                        // message remains but the URI still reports an error.
                        val updatedStored = stored.copy(
                            isNew = false,
                            attachment = stored.attachment.withFileUrl(fileUrl)
                        )
                        // Throws if the cached URI has no path.
                        val file = fileUrl
                            .let(Uri::parse)
                            .path!!
                            .let(::File)
                        return@map SuccessResult(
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
        val sendMessages = sendableMessages.mapNotNull { (it as? SuccessResult)?.data as? SendImageMessage }
        // The upload gives one result per message, in order; each prepared message consumes the
        // next result, and a name without an extension maps to "".
        return UploadPendingFilesLambda(sendMessages, chatRepository)()
            .zip(sendMessages)
            .map { (result, sendMessage) ->
                if (result is SuccessResult) {
                    SuccessResult(FileExtension(sendMessage.message.attachment.fileName.getFileExtension() ?: ""))
                } else {
                    ErrorResult(WrappedException((result as ErrorResult).exception.cause, sendMessage.file.extension))
                }
            }
            .iterator()
            .let { remapped ->
                // результаты отправки идут в том же порядке, что и подготовленные сообщения
                sendableMessages.map { message ->
                    if (message is SuccessResult) remapped.next() else message
                }
            }
    }

    /**
     * Returns null when either the name or the size is unavailable.
     */
    private suspend fun createFileMessage(fileUri: String): ClientImageMessage? {
        val fileName = chatFileUtils.resolveFileName(fileUri) ?: return null
        val fileSize = chatFileUtils.getFileSize(fileUri) ?: return null
        return ClientImageMessage(
            id = UUID.randomUUID().toString(),
            dialogId = null,
            sendAt = dateTimeHelper.getCurrentMillis(),
            isNew = true,
            attachment = Attachment(fileUrl = fileUri, fileName = fileName, fileSize = fileSize),
            status = MessageStatus.PENDING,
            progress = Progress(Progress.INITIAL)
        )
    }

    private suspend fun createUploadFailure(contentUri: String): ResultWrapper {
        return ErrorResult(
            WrappedException(
                Exception("couldn't create message"),
                chatFileUtils.resolveFileName(contentUri)
            )
        )
    }
}
