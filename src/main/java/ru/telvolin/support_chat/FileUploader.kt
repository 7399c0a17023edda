/*
 * Runs a single file or image send on the IO dispatcher through a one-element batch processor and
 * returns that batch's first result.
 */
package ru.telvolin.support_chat

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object FileUploader {

    suspend fun uploadFile(repository: ChatRepository, item: FileItem, file: File): ResultWrapper {
        // Moves the network and storage work off the caller's dispatcher onto IO.
        val uploaded = withContext(Dispatchers.IO) {
            PendingMessageProcessor(
                listOf(
                    SendFileMessage(
                        item, file
                    )
                ), repository = repository
            )()
        }
        // The batch holds one send, so its first result is the one for this item.
        return uploaded.first()
    }

    suspend fun uploadMedia(repository: ChatRepository, item: ClientImageMessage, file: File): ResultWrapper {
        val uploaded = withContext(Dispatchers.IO) {
            UploadPendingFilesLambda(
                listOf(
                    SendImageMessage(
                        item, file
                    )
                ), uploader = repository
            )()
        }
        return uploaded.first()
    }
}
