/*
 * Extends SdkRequest to upload the content behind a Uri as a raw request body. Setting binaryBody
 * switches contentType to application/octet-stream, and execute uses that value as the marker for
 * the binary path. Any other contentType falls back to the parent execute. binaryExecute puts the
 * resolver's MIME type in place and enqueues a call whose body streams the Uri. It reads the reply
 * as text through readBody, then restores the marker.
 */
package ru.landedex.sossdk.server.requests

import android.net.Uri
import android.util.Log
import com.briletec.requests.ProgressInputStream
import com.briletec.requests.ResponseInfo
import com.briletec.requests.http.HttpHelper
import com.briletec.requests.http.enqueue
import com.briletec.utils.Utils
import com.briletec.utils.copyToSafe
import com.briletec.utils.readTextOrNull
import java.io.IOException
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import okio.BufferedSink

internal class SdkBinaryBodyRequest : SdkRequest {
    constructor(action: String, accessToken: String) : super(action, accessToken)
    /**
     * binaryBody is assigned through its setter, so the copy's contentType is reset to the
     * octet-stream marker as well.
     */
    constructor(request: SdkBinaryBodyRequest) : super(request) {
        binaryBody = request.binaryBody
    }

    var binaryBody: Uri? = null
        set(value) {
            field = value
            // Assigning contentType to anything else after binaryBody makes execute skip the
            // binary path.
            contentType = "application/octet-stream"
        }

    override fun copy(): SdkBinaryBodyRequest {
        return SdkBinaryBodyRequest(this)
    }

    override suspend fun <T> execute(): ResponseInfo<T>? {
        if (contentType != "application/octet-stream") {
            return super.execute()
        }

        return binaryExecute()
    }

    private suspend fun <T> binaryExecute(): ResponseInfo<T>? {
        // Without a Uri no call is made and the result is null.
        val uri = binaryBody ?: return null

        // The resolver's MIME type becomes the body's content type; when the resolver returns
        // null, the octet-stream marker stays.
        contentType =
            Utils.context.contentResolver.getType(uri) ?: this.contentType

        try {
            logTag?.let { Log.d(it, "url: $action, httpMethod: $httpMethod") }

            val call = HttpHelper.call(
                action,
                httpMethod,
                if (httpMethod == "GET") null else HttpBinaryRequestBody(),
                headers,
                readTimeout,
                writeTimeout
            )

            this.call = call

            // The as? cast yields null when the enqueue result is not a ResponseInfo.
            return call.enqueue { response -> readBody<T>(response) } as? ResponseInfo<T>
        } finally {
            // Restoring the marker even when the call throws keeps later execute calls on this
            // instance on the binary path.
            contentType = "application/octet-stream"
        }
    }

    private fun <T> readBody(response: Response): ResponseInfo<T>? {
        var body: ResponseBody? = null
        var responseInfo: ResponseInfo<T>? = null
        var responseText: String? = null

        try {
            body = response.body

            if (body != null) {
                responseText = ProgressInputStream.create(
                    body.byteStream(),
                    body.contentLength(),
                    this.hasProgressMode(2),
                    this
                ).readTextOrNull()
            }

            logTag?.let {
                Log.d(
                    it,
                    "url: $action, httpMethod: $httpMethod, code: ${response.code}, response: $responseText"
                )
            }

            // A 304 leaves responseInfo null, so the headers step is skipped and null is returned.
            if (response.code != 304) {
                responseInfo = processResponse(
                    response.code,
                    responseText,
                    HttpHelper.getContentType(body?.contentType())
                )
            }

            responseInfo?.headers = response.headers.toMultimap()

            return responseInfo
        } finally {
            // The body is closed in finally, whether reading succeeds or throws.
            body?.close()
        }
    }

    /**
     * As an inner class it reads the request's contentType and binaryBody at the moment OkHttp
     * asks for them.
     */
    private inner class HttpBinaryRequestBody : RequestBody() {
        override fun contentType(): MediaType? {
            return contentType.toMediaTypeOrNull()
        }

        override fun writeTo(sink: BufferedSink) {
            try {
                // A missing Uri, or a resolver that returns no stream, produces an empty body.
                val uri = binaryBody ?: return
                val outputStream = sink.outputStream()
                val inputStream = Utils.context.contentResolver.openInputStream(uri) ?: return
                inputStream.use { it.copyToSafe(outputStream) }
            } catch (ex: IOException) {
                throw ex
            } catch (ex: Throwable) {
                ex.printStackTrace()
                throw IOException(ex)
            }
        }
    }
}
