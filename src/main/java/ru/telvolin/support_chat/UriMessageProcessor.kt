/*
 * Turns picked URIs into pending chat messages and upload results. Each URI string first becomes a
 * file or image message, or null when its name or size can't be resolved. Every non-null message
 * is stored before any upload starts, then each message is handed to the matching uploader in
 * turn. The returned list keeps the order and length of the input URIs, with failures as
 * ErrorResult entries.
 */
package ru.telvolin.support_chat

import java.util.UUID

/**
 * Этот класс ответственнен за преобразование [SelectedUris] в список из [ResultWrapper],
 * который имеет данные по загрузке на сервер для отображения UI.
 * Для того чтобы фото(файл) появился в чате, происходит синхронная запись в кэш.
 */
class UriMessageProcessor(
    @JvmField val chatRepository: ChatRepository,
    @JvmField val chatFileUtils: ChatFileUtils,
    @JvmField val idGenerator: ChatConstants,
    @JvmField val dateTimeHelper: ChatDateTimeHelper,
    @JvmField val uploadDocumentFromFilesUseCase: ChatFileSaver,
    @JvmField val uploadImageFromFilesUseCase: UploadImageFromFilesUseCase
) : ChatProcessor<SelectedUris, List<ResultWrapper>> {

    override suspend fun process(param: SelectedUris): List<ResultWrapper> {
        val files: List<Pair<String, ChatMessage?>> = param.uris
            .map { uri ->
                uri.toString().let { it to createFileMessage(it) }
            }

        // Storing every message before the first upload means all picked files are in the chat
        // before any upload runs.
        files.forEach { (_, messageSupport) ->
            messageSupport?.let { chatRepository.storeClientMessage(it) }
        }

        return files
            .map { (uri, messageSupport) ->
                val fileName = uri
                // A null message (unresolved name or size) falls to the else branch. For example,
                // two URIs where the second has no size give an upload result followed by an
                // ErrorResult.
                when (messageSupport) {
                    is FileItem -> uploadDocumentFromFilesUseCase.execute(DocumentUploadParams(fileName, messageSupport))
                        .let { wrapUploadError(it, fileName) }
                    is ClientImageMessage -> uploadImageFromFilesUseCase.saveFile(
                        UriMessageParams(fileName, messageSupport)
                    ).let { wrapUploadError(it, fileName) }
                    else -> run {
                        val e = Exception("message has a wrong type")
                        ErrorResult(WrappedException(e, chatFileUtils.resolveFileName(fileName)))
                    }
                }
            }
    }

    // Ошибка загрузки оборачивается вместе с именем файла, остальные результаты возвращаются без изменений.
    private suspend fun wrapUploadError(result: ResultWrapper, fileName: String): ResultWrapper {
        if (result is ErrorResult) {
            // Keeps only the cause of the uploader's exception, dropping one level of wrapping,
            // and attaches the resolved file name.
            return ErrorResult(WrappedException(result.exception.cause, chatFileUtils.resolveFileName(fileName)))
        }
        return result
    }

    private suspend fun createFileMessage(uri: String): ChatMessage? {
        val url = chatFileUtils.resolveFileName(uri) ?: return null
        val size = chatFileUtils.getFileSize(uri) ?: return null

        val isImage = chatFileUtils.isImageFile(uri)

        // A fresh random id on each call means picking the same URI twice yields two separate
        // messages.
        val id = UUID.randomUUID().toString()

        val attachment = Attachment(uri, url, size)
        val now = TimeProvider.currentTimeMillis(dateTimeHelper)

        return if (isImage) {
            ClientImageMessage(
                id = id,
                dialogId = null,
                sendAt = now,
                isNew = true,
                attachment = attachment,
                status = MessageStatus.PENDING,
                progress = Progress(Progress.INITIAL)
            )
        } else {
            FileItem(
                id = id,
                dialogId = null,
                sendAt = now,
                isNew = true,
                attachment = attachment,
                status = MessageStatus.PENDING,
                progress = Progress.INITIAL
            )
        }
    }
}
