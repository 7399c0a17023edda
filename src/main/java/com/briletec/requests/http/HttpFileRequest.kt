/*
 * Downloads a GET response body into one destination: the response cache, a caller-set file, or a
 * caller-set stream. beforeExecute rejects requests naming more than one, execute opens the chosen
 * output, enqueues the call and copies the body through readBody, and parseResponse reports the
 * cached file instead of the passed object when caching is on. Outputs opened here are closed
 * after the call, while a caller's stream stays open.
 */
package com.briletec.requests.http

import com.briletec.requests.ProgressInputStream
import com.briletec.requests.ResponseInfo
import com.briletec.utils.CacheManager
import com.briletec.utils.bufferedOutputStreamOrNull
import com.briletec.utils.copyToSafe
import okhttp3.Response
import java.io.BufferedOutputStream
import java.io.File
import java.io.OutputStream
import java.net.HttpURLConnection

open class HttpFileRequest : HttpRequest {
    var stream: OutputStream? = null
        set(value) {
            // Non-buffered streams are wrapped on assignment, so the stored value can differ from
            // the one assigned.
            field = if (value != null && value !is BufferedOutputStream) {
                BufferedOutputStream(value)
            } else {
                value
            }
        }
    var file: File? = null

    constructor(action: String) : super(action)
    constructor(request: HttpFileRequest) : super(request) {
        stream = request.stream
        file = request.file
    }

    override fun beforeExecute(): Boolean {
        val requests = booleanArrayOf(
                isCacheEnabled,
                file != null,
                stream != null)
        // For example, caching enabled together with a file gives a count of 2 and throws.
        if (requests.count { it } > 1) {
            throw IllegalArgumentException("HttpFileRequest does not support multiple destinations")
        }
        return super.beforeExecute()
    }

    override suspend fun <T> execute(): ResponseInfo<T>? {
        var cacheFile: File? = null
        // If the cache file cannot be created the result is ResponseInfo(-1); with no destination
        // at all the result is null.
        val outputStream: OutputStream = if (isCacheEnabled) {
            CacheManager.createEmptyFile(cacheKey, cachePeriod, ".cache")?.also { cacheFile = it }?.bufferedOutputStreamOrNull()
                    ?: return ResponseInfo(-1)
        } else {
            file?.bufferedOutputStreamOrNull() ?: stream ?: return null
        }

        val call = HttpHelper.call(action, "GET", null, headers, readTimeout, writeTimeout).also {
            this.call = it
        }
        return try {
            (call.enqueue { readBody<T>(it, outputStream) } as? ResponseInfo<T>).also {
                // A null result means the download did not complete, so the partly written cache
                // file is removed.
                if (it == null) cacheFile?.delete()
            }
        } finally {
            // The identity check leaves the caller's stream open while closing files opened in
            // this method.
            if (outputStream !== stream) runCatching { outputStream.close() }
        }
    }

    // Copies the response body into the destination stream; the body is always closed
    private fun <T> readBody(response: Response, stream: OutputStream): Any? {
        val body = response.body
        try {
            if (!response.isSuccessful) {
                return null
            }
            // processResponse runs only when the body copy reports success; response headers are
            // then attached as a multimap.
            if (body != null && ProgressInputStream.create(body.byteStream(), body.contentLength(), hasProgressMode(2), this).copyToSafe(stream)) {
                return processResponse<T>(HttpURLConnection.HTTP_OK, null, HttpHelper.getContentType(body.contentType()))?.also {
                    it.headers = response.headers.toMultimap()
                }
            }
            file?.delete()
            return null
        } finally {
            body?.close()
        }
    }

    override fun <T> parseResponse(code: Int, obj: Any?, contentType: String): ResponseInfo<T> {
        return ResponseInfo(code, if (isCacheEnabled) CacheManager.getFile(cacheKey) else obj, contentType)
    }

    override fun readCacheData(): Any? {
        return null
    }

    override fun copy(): HttpFileRequest {
        return HttpFileRequest(this)
    }
}
