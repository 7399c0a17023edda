/*
 * Checks a picked file before it goes into the chat. The file name must resolve, then the file
 * must be an image, then its size must be allowed. Each outcome comes back as its own result
 * object.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChatFileValidator(
    private val chatFileUtils: ChatFileUtils
) : FileValidationUseCase<FileUri2, Any> {
    override suspend fun validateFile(params: FileUri2): Any {
        val uri = params.uri
        // A file with no resolvable name fails here, before any I/O check runs.
        val fileName = chatFileUtils.resolveFileName(uri) ?: return ValidationError

        // Any failure other than cancellation while checking the file is reported as a validation error
        return try {
            val isSupported = withContext(Dispatchers.IO) {
                chatFileUtils.isImageType(uri)
            }
            if (!isSupported) {
                UnsupportedFileType(FileUri(uri), fileName)
            } else {
                // Size is checked only after the type passes, so a non-image never reaches this
                // check.
                val isAllowed = withContext(Dispatchers.IO) {
                    chatFileUtils.isImageSizeAllowed(uri)
                }
                if (!isAllowed) {
                    TooBigFileSize(uri, fileName)
                } else {
                    ValidFileResult(uri, fileName)
                }
            }
        } catch (e: CancellationException) {
            // Rethrowing keeps coroutine cancellation from being turned into a ValidationError.
            throw e
        } catch (e: Throwable) {
            ValidationError
        }
    }
}
