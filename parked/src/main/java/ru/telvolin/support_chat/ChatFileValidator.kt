package ru.telvolin.support_chat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChatFileValidator(
    private val chatFileUtils: ChatFileUtils
) : FileValidationUseCase<FileUri2, Any> {
    override suspend fun validateFile(params: FileUri2): Any {
        val uri = params.uri
        val fileName = chatFileUtils.getFileName(uri) ?: return ValidationError

        // Any failure while checking the file is reported as a validation error
        return try {
            val isSupported = withContext(Dispatchers.IO) {
                chatFileUtils.isSupportedType(uri)
            }
            if (!isSupported) {
                UnsupportedFileType(uri, fileName)
            } else {
                val isAllowed = withContext(Dispatchers.IO) {
                    chatFileUtils.isSizeAllowed(uri)
                }
                if (!isAllowed) {
                    TooBigFileSize(uri, fileName)
                } else {
                    ValidFileResult(uri, fileName)
                }
            }
        } catch (e: Throwable) {
            ValidationError
        }
    }
}
