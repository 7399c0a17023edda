package ru.telvolin.support_chat

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Обработчик файлов для загрузки в чат.
 *
 * @param chatFileUtils набор функций для работы с файлами
 */
class ValidateGalleryImageUseCase(private val chatFileUtils: ChatFileUtils) :
    ChatProcessor<UriHolder, FilePreProcessingResult> {

    /**
     * Проверяет файл на валидность.
     * Если файл не валидный - возвращает ошибку.
     * Если имя файла не удалось достать из ссылки или проверка упала - файл не используется.
     */
    override suspend fun process(param: UriHolder): FilePreProcessingResult = processFile(param)

    suspend fun processFile(uri: UriHolder): FilePreProcessingResult {
        // The name is read before the try, so a failure here propagates instead of turning into
        // EmptyPageSource.
        val fileName = chatFileUtils.resolveFileName(uri.uri)

        return try {
            // The order matters: an unsupported file returns UnsupportedFileType and its size is
            // never checked.
            when {
                fileName == null -> EmptyPageSource.INSTANCE
                withContext(Dispatchers.IO) { !chatFileUtils.isImageType(uri.uri) } -> UnsupportedFileType(FileUri(uri.uri), fileName)
                withContext(Dispatchers.Default) { !chatFileUtils.isImageSizeAllowed(uri.uri) } -> UploadErrorResult(fileName)
                else -> ValidFile(FileUri(uri.uri), fileName)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // A failure in any check is treated the same as a missing name, and the file is
            // dropped.
            EmptyPageSource.INSTANCE
        }
    }
}
