/*
 * Checks a picked file URI and maps it to one result state. The checks run in a fixed order: a
 * resolvable name, then the document type, then the allowed size. The type and size checks run on
 * the IO dispatcher, and the first one to fail decides the result. Any error thrown inside the try
 * gives the empty state.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FileValidator(private val chatFileUtils: ChatFileUtils) : ChatProcessor<FileValidationParams, AbstractChatBase> {

    override suspend fun process(param: FileValidationParams): AbstractChatBase = validate(param)

    suspend fun validate(params: FileValidationParams): AbstractChatBase {
        val uri = params.uri
        // Name resolution runs outside the try, so an exception here reaches the caller instead of
        // becoming the empty state.
        val fileName = chatFileUtils.resolveFileName(uri)

        // Any failure during the checks is reported as the empty state
        try {
            if (fileName == null) {
                return DefaultEmptyState.INSTANCE
            }

            val formatCheckResult = withContext(Dispatchers.IO) {
                chatFileUtils.isDocumentType(uri)
            }

            if (!formatCheckResult) {
                return UnsupportedType(uri, fileName)
            }

            val sizeCheckResult = withContext(Dispatchers.IO) {
                chatFileUtils.isDocumentSizeAllowed(uri)
            }

            if (!sizeCheckResult) {
                return TooBigSizeError(ContentUri(uri), fileName)
            }

            return ValidFileResult(uri, fileName)
        } catch (e: Throwable) {
            return DefaultEmptyState.INSTANCE
        }
    }
}
