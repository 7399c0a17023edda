package ru.telvolin.support_chat

import android.net.Uri
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UploadChatFileUseCase(
    private val chatRepository: ChatRepository,
    private val chatFileUtils: ChatFileUtils
) : UseCase<RetryMessageRequest, ChatResult<FileExtension, ChatException>> {

    /**
     * Retries a failed file message and returns the attachment's file extension.
     */
    override suspend fun execute(fileUri: RetryMessageRequest): ChatResult<FileExtension, ChatException> {
        val repository = chatRepository as ChatRepository
        // The DAO lookup runs on the IO dispatcher.
        val clientFile = withContext(Dispatchers.IO) {
            repository.clientFileMessageDao.findFileMessage(fileUri.failedMessageId)
        }
        // A missing message or attachment URL fails before anything is saved.
        val fileContent = clientFile?.attachment?.fileUrl ?: return Failure(WrappedException())
        // Reuse the locally stored copy if there is one, otherwise store the content first.
        val fileUrl = chatFileUtils.findFilePath(clientFile.id)
            ?: chatFileUtils.saveContent(clientFile.id, fileContent)
            ?: return Failure(WrappedException())
        val clientFileForDb = clientFile.copy(
            isNew = false,
            attachment = clientFile.attachment.withFileUrl(fileUrl)
        )
        // Only the path part of the stored URL becomes the File.
        val uri = File(Uri.parse(fileUrl).path!!)
        // Saved as new, in RETRYING status, with progress reset.
        val result = chatRepository
            .saveFileMessage(
                clientFileForDb.copy(
                    isNew = true,
                    status = MessageStatus.RETRYING,
                    progress = Progress.DEFAULT
                ),
                uri
            )
        // The extension is empty when the file name yields none.
        return when (result) {
            is Success -> Success(
                FileExtension(
                    FileNameUtils.getFileExtension(
                        clientFileForDb.attachment.fileName
                    ).orEmpty()
                )
            )
            is Failure -> result
        }
    }
}
