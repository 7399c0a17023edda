/*
 * Copies the picked URI into the cache and marks the message as not new. It points the attachment
 * at the cached copy, uploads that file, and reports the file's extension on success. A failed
 * cache copy ends early with an ErrorResult, and any non-success upload result is returned
 * unchanged.
 */
package ru.telvolin.support_chat

import android.net.Uri
import java.io.File

class UploadImageFromFilesUseCase(private val chatRepository: ChatRepository, private val chatFileUtils: ChatFileUtils) :
    ChatProcessor<UriMessageParams, ResultWrapper> {

    override suspend fun process(param: UriMessageParams): ResultWrapper = saveFile(param)

    suspend fun saveFile(params: UriMessageParams): ResultWrapper{
        val cacheStr = chatFileUtils.cacheUriStream(params.message.id, params.uri)
        if (cacheStr == null) {
            val e = WrappedException(Exception("couldn't save file to cache"))
            return ErrorResult(e)
        }

        val messageUpdated = params.message.copy(isNew = false, attachment = params.message.attachment.withFileUrl(cacheStr))
        // The !! throws if the cached string parses to a URI with no path part.
        val file = File(Uri.parse(cacheStr).path!!)

        return when (val result = FileUploader.uploadMedia(chatRepository, messageUpdated, file)) {
            is SuccessResult -> {
                // If the file name yields no extension, the result carries an empty extension
                // instead of failing.
                val extension = FileNameUtils.getFileExtension(params.message.attachment.fileName) ?: ""
                return SuccessResult(FileExtension(extension))
            }

            else -> result
        }
    }
}
