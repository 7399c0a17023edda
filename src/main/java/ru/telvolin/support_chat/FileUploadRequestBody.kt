/*
 * Streams a local file as an OkHttp request body while reporting upload progress. The media type
 * comes from the attachment's file name and the length from the file on disk. Copying with
 * progress callbacks is delegated to FileTransferClient.
 */
package ru.telvolin.support_chat

import android.webkit.MimeTypeMap
import java.io.File
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.buffer
import okio.source

/**
 * @property file Attachment file.
 * @property progressListener Upload progress listener.
 */
class FileUploadRequestBody(
    private val file: File,
    private val progressListener: (Int) -> Unit,
    private val uploader: FileTransferClient,
    private val fileInfo: Attachment
) : RequestBody() {

    /**
     * The result is null when the name has no extension or MimeTypeMap does not know the
     * extension, and the body is then sent without a content type.
     */
    override fun contentType(): MediaType? {
        val extension = FileNameUtils.getFileExtension(fileInfo.fileName)
        val contentType = extension?.let { MimeTypeMap.getSingleton().getMimeTypeFromExtension(it) }
        return contentType?.toMediaType()
    }

    override fun writeTo(sink: BufferedSink) {
        // The file is reopened on every call, so a repeated write starts again from the first
        // byte, and use closes the file afterwards.
        file.source().use { source ->
            val inputStream = source.buffer().inputStream()
            val outputStream = sink.outputStream()
            uploader.copyWithProgress(inputStream, outputStream, 0, fileInfo.fileSize) { progressListener(it.value) }
        }
    }

    override fun contentLength(): Long = file.length()
}
