/*
 * Saves the image message through the DAO, then uploads it with the target file, returning
 * FileUploader's result.
 */
package ru.telvolin.support_chat

import java.io.File

class CopyFileAction(
    private val repository: ChatRepositoryImpl,
    private val uploadRequest: ClientImageMessage,
    private val targetFile: File
) {
    suspend operator fun invoke(): Any? {
        repository.clientImageMessageDao.saveMessage(uploadRequest)
        return FileUploader.uploadMedia(repository, uploadRequest, targetFile)
    }
}
