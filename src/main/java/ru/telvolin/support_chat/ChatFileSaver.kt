/*
 * Caches the file at the request's URI under the message id, then uploads it through FileUploader
 * with a copy of the message marked not new and pointing at the cached file. A cache failure
 * returns an ErrorResult before any upload is tried.
 */
package ru.telvolin.support_chat

import android.net.Uri
import java.io.File

/**
 * Класс, который ответственнен за сохранение файла в кеш приложения
 */
public class ChatFileSaver(
    private val chatRepository: ChatRepository,
    private val chatFileUtils: ChatFileUtils
    ) : UseCase<FileSaveRequest, ResultWrapper> {

    /**
     * Сохранить файл.
     *
     * @param request содержит в себе информацию о файле
     *
     */
    override suspend fun execute(request: FileSaveRequest): ResultWrapper {
        val saveResult = chatFileUtils.cacheUriStream(request.message.id, request.fileUri)
            ?: return ErrorResult(WrappedException(Exception("couldn't save file to cache")))
        val forwardedFileMessage =
            request.message.copy(isNew = false, attachment = request.message.attachment.withFileUrl(saveResult))
        val uploadResult = FileUploader.uploadFile(chatRepository, forwardedFileMessage, File(Uri.parse(saveResult).path!!))
        // On success the caller gets the original attachment's file extension, or an empty string
        // if none is found. Any other upload result is passed back unchanged.
        return when (uploadResult) {
            is SuccessResult -> SuccessResult(
                FileExtension(
                    FileNameUtils.getFileExtension(request.message.attachment.fileName)
                        ?: ""
                )
            )
            else -> uploadResult
        }
    }

}
