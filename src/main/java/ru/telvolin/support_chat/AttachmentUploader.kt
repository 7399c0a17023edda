/*
 * Checks a chosen file URI before sending. It returns EmptyPageSource.INSTANCE when the name is
 * missing, the size is zero or any error is thrown, UploadErrorResult when the check fails, and
 * ValidFile otherwise.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Проверяет выбранный файл: имя, размер и допустимость.
 */
class AttachmentUploader(
    private val chatFileUtils: ChatFileUtils,

    ) : SuspendUseCase<UriHolder2, Any> {
    override suspend fun process(ms: UriHolder2): Any {
        val uri = ms.uri
        // Ошибка получения имени файла не перехватывается
        val fileName = chatFileUtils.resolveFileName(uri)
            ?: return EmptyPageSource.INSTANCE
        return try {
            val size = chatFileUtils.getFileSize(uri)
            // An unknown (null) size passes on to the check, and only an exact zero deletes the
            // URI.
            if (size != null && size == 0L) {
                chatFileUtils.deleteContentUri(uri)
                return EmptyPageSource.INSTANCE
            }

            // The check runs on Dispatchers.Default. A false result deletes the URI and reports
            // the file name.
            val isValid = withContext(Dispatchers.Default) {
                FileSizeCheckCoroutine(
                    uriString = uri,
                    owner = chatFileUtils
                ).invoke()
            }
            if (!isValid) {
                chatFileUtils.deleteContentUri(uri)
                UploadErrorResult(fileName)
            } else {
                ValidFile(uri = FileUri(ms.uri), fileName = fileName)

            }
        } catch (t: Throwable) {
            EmptyPageSource.INSTANCE
        }
    }
}
