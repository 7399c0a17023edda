/*
 * Adapts an HttpRequest into an OkHttp RequestBody. The content type comes from the request's
 * string, and the length comes from its serialized params. writeTo streams either the multipart
 * params through MultipartSerializer or the serialized params, and both paths go through a
 * ProgressOutputStream.
 */
package com.briletec.requests.http

import com.briletec.requests.ProgressOutputStream
import com.briletec.requests.serializers.MultipartSerializer
import com.briletec.utils.writeSafe
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink
import java.io.IOException

class HttpRequestBody(
    private val request: HttpRequest
) : RequestBody() {

    override fun contentType(): MediaType? {
        return request.contentType.toMediaTypeOrNull()
    }

    @Throws(IOException::class)
    override fun contentLength(): Long {
        // Chunked and GET requests report OkHttp's default length of -1, which means unknown.
        return if (request.isChunkedTransfer || request.httpMethod == "GET") {
            super.contentLength()
        } else if (request.contentType == "multipart/form-data; boundary=731585a800ab43229f520cdc49452eb3") {
            throw IllegalStateException("Multipart content type unsupported non-chunked transfer type")
        } else {
            // This counts UTF-8 bytes, not characters, so "é" counts as 2. Null params give 0.
            request.serializedParams?.toByteArray()?.size?.toLong() ?: 0L
        }
    }

    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        try {
            if (request.contentType == "multipart/form-data; boundary=731585a800ab43229f520cdc49452eb3") {
                // The progress total is the size MultipartSerializer predicts for the params.
                val stream = ProgressOutputStream.create(
                    sink.outputStream(),
                    getMultipartSize(),
                    request.hasProgressMode(1),
                    request
                )
                MultipartSerializer(stream).write(request.params)
            } else if (request.httpMethod != "GET") {
                request.serializedParams?.let {
                    val stream = ProgressOutputStream.create(
                        sink.outputStream(),
                        it.toByteArray().size.toLong(),
                        request.hasProgressMode(1),
                        request
                    )
                    stream.writeSafe(it)
                }
            }
        } catch (e: IOException) {
            // IOExceptions pass through unchanged. Any other throwable is printed and wrapped, so
            // callers only ever see IOException.
            throw e
        } catch (e: Throwable) {
            e.printStackTrace()
            throw IOException(e)
        }
    }

    private fun getMultipartSize(): Long {
        // Null params give a size of 0.
        return request.params?.let { MultipartSerializer.sizeOf(it) } ?: 0L
    }

}
