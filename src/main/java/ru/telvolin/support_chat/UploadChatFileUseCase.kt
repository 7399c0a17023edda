/*
 * Retries the upload of a failed client file message. The stored message is loaded by id on the IO
 * dispatcher, and its content is given a locally cached uri. A copy marked RETRYING, with initial
 * progress, then goes to FileUploader together with the cached file. A successful upload is
 * answered with the file name's extension, and any other result is passed back unchanged.
 */
package ru.telvolin.support_chat

import android.net.Uri
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UploadChatFileUseCase(
    private val chatRepository: ChatRepository,
    private val chatFileUtils: ChatFileUtils
) : UseCase<RetryMessageRequest, ResultWrapper> {

    override suspend fun execute(fileUri: RetryMessageRequest): ResultWrapper {
        val repository = chatRepository as ChatRepository
        val clientFile = withContext(Dispatchers.IO) {
            repository.clientFileMessageDao.findFileMessage(fileUri.failedMessageId)
        }
        // A missing message, attachment or file url ends the retry with an error wrapping null.
        val fileContent = clientFile?.attachment?.fileUrl ?: return ErrorResult(WrappedException(null))
        // Reuse the locally stored copy if there is one, otherwise store the content first.
        val fileUrl = chatFileUtils.getCachedUri(clientFile.id)
            ?: chatFileUtils.cacheUriStream(clientFile.id, fileContent)
            ?: return ErrorResult(WrappedException(null))
        val clientFileForDb = clientFile.copy(
            isNew = false,
            attachment = clientFile.attachment.withFileUrl(fileUrl)
        )
        // The cached url is parsed and its path opened as a file; a url without a path throws
        // here.
        val uri = File(Uri.parse(fileUrl).path!!)
        val result = FileUploader
            .uploadFile(
                chatRepository,
                clientFileForDb.copy(
                    isNew = true,
                    status = MessageStatus.RETRYING,
                    progress = Progress.INITIAL
                ),
                uri
            )
        // Only the extension of the file name is returned on success, with an empty string when it
        // has none.
        return when (result) {
            is SuccessResult -> SuccessResult(
                FileExtension(
                    FileNameUtils.getFileExtension(
                        clientFileForDb.attachment.fileName
                    ).orEmpty()
                )
            )
            else -> result
        }
    }
}
