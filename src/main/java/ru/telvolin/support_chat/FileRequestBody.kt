/*
 * OkHttp request body that streams a file from disk in chunks instead of loading it whole, with
 * the file size as the declared length.
 */
package ru.telvolin.support_chat

import java.io.File

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody

import okio.BufferedSink
import okio.source

class FileRequestBody(private val mediaType: String, private val file: File) : RequestBody() {
    override fun contentLength(): Long = file.length()

    override fun contentType() = mediaType.toMediaType()

    override fun writeTo(sink: BufferedSink) {
        // Each pass reads up to 32768 bytes (2048 × 16) into the sink's buffer and flushes them,
        // stopping when read returns -1 at end of file. The use block then closes the source.
        file.source().use { while (it.read(sink.buffer, UPLOAD_BUFFER_SIZE) != -1L) { sink.flush() } }
    }

    private companion object {
        private const val UPLOAD_BUFFER_SIZE = 2048L * 16
    }
}
