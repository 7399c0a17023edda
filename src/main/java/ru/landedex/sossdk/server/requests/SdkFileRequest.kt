/*
 * Downloads a GET response into an output stream chosen in order: a cache file when caching is on,
 * then file, then the caller's stream. readBody copies a successful body through a
 * progress-reporting stream and then asks processResponse for the result. Error bodies are read as
 * text and handed to processResponse. parseResponse sends 2xx codes to the parent and deserializes
 * error text into dataType itself. Construction sets the X-Workflow-Version header and keeps the
 * token in TokenStore.
 */
package ru.landedex.sossdk.server.requests

import android.util.Log
import com.briletec.requests.ProgressInputStream
import com.briletec.requests.ResponseInfo
import com.briletec.requests.http.HttpFileRequest
import com.briletec.requests.http.HttpHelper
import com.briletec.requests.http.enqueue
import com.briletec.requests.serializers.Serializer
import com.briletec.utils.CacheManager
import com.briletec.utils.bufferedOutputStreamOrNull
import com.briletec.utils.copyToSafe
import com.briletec.utils.readTextOrNull
import java.io.OutputStream
import java.io.StringReader
import okhttp3.Response
import okhttp3.ResponseBody

class SdkFileRequest : HttpFileRequest {
    private var accessToken: String by TokenStore(this)

    constructor(resource: Resource, accessToken: String) : this(resource.path, accessToken)

    /**
     * The host is resolved once here, so a later change to SosSdkSettings.mode does not affect
     * this request.
     */
    constructor (path: String, accessToken: String) : super(HostHolder(path).toString()) {
        this.accessToken = accessToken
        headers["X-Workflow-Version"] = "v3"
    }

    constructor(request: SdkFileRequest) : super(request) {
        accessToken = request.accessToken
    }

    override fun copy(): SdkFileRequest {
        return SdkFileRequest(this)
    }

    override suspend fun <T> execute(): ResponseInfo<T>? {
        logTag?.let { Log.d(it, "url: $action, httpMethod: $httpMethod") }

        var stream: OutputStream?

        if (isCacheEnabled) {
            val cacheFile = CacheManager.createEmptyFile(cacheKey, cachePeriod, ".cache")
            stream = cacheFile?.bufferedOutputStreamOrNull()

            // When caching is on but the cache file cannot be opened, the result is
            // ResponseInfo(-1), with no fallback to file or stream.
            if (stream == null) return ResponseInfo(-1)
        } else {
            stream = null
        }

        if (stream == null) stream = file?.bufferedOutputStreamOrNull()
        // With no destination at all, no call is made and the result is null.
        if (stream == null) stream = this.stream ?: return null

        val streamValue = stream
        // Only streams opened here are closed afterwards; the caller's own stream is left open.
        val ownsStream = streamValue !== this.stream

        // The download is always a GET with no body, whatever httpMethod holds.
        val call = HttpHelper.call(
            action,
            "GET",
            null,
            headers,
            readTimeout,
            writeTimeout
        )

        this.call = call

        val result = try {
            call.enqueue { response -> readBody<T>(response, streamValue) } as? ResponseInfo<T>
        } finally {
            // runCatching keeps a failing close from replacing the result or the exception thrown
            // by the call.
            if (ownsStream) runCatching { streamValue.close() }
        }

        return result
    }

    private fun <T> readBody(response: Response, stream: OutputStream): ResponseInfo<T>? {
        var body: ResponseBody? = null
        try {
            body = response.body

            if (response.isSuccessful) {
                if (body != null && ProgressInputStream.create(
                        body.byteStream(),
                        body.contentLength(),
                        this.hasProgressMode(2),
                        this
                    ).copyToSafe(stream)
                ) {
                    // Code 200 is passed for every successful status, and the object is null
                    // because the data went to the stream.
                    val info = processResponse<T>(200, null, HttpHelper.getContentType(body.contentType()))
                    info?.headers = response.headers.toMultimap()
                    return info
                } else {
                    // If the body is missing or the copy fails, file is deleted and the method
                    // falls through to return null.
                    file?.delete()
                }
            } else {
                val responseText = body?.let { ProgressInputStream.create(
                    it.byteStream(),
                    body.contentLength(),
                    this.hasProgressMode(2),
                    this
                ).readTextOrNull() }

                logTag?.let {
                    Log.d(
                        it,
                        "url: $action, httpMethod: $httpMethod, code: ${response.code}, response: $responseText"
                    )
                }

                // A 304 produces no ResponseInfo.
                val responseInfo = if (response.code != 304)
                    processResponse<T>(
                        response.code,
                        responseText,
                        HttpHelper.getContentType(body?.contentType())
                    )
                else
                    null

                responseInfo?.headers = response.headers.toMultimap()

                return responseInfo
            }

            return null
        } finally {
            body?.close()
        }
    }

    override fun <T> parseResponse(code: Int, obj: Any?, contentType: String): ResponseInfo<T> {
        // For example, code 200 goes to the parent parser, while 404 goes to
        // parseResponseInternal.
        return if (code in 200..299) super.parseResponse(code, obj, contentType)
        else parseResponseInternal(code, obj, contentType)
    }

    private fun <T> parseResponseInternal(code: Int, obj: Any?, contentType: String): ResponseInfo<T> {
        var data = obj
        val dataType = dataType

        // Only String data is deserialized, and only when dataType is set to a type other than Any
        // or String. For example, a 404 JSON text with dataType ErrorDto becomes an ErrorDto. Any
        // other data is passed on unchanged.
        if (data is String && dataType != null && dataType != Any::class.java && dataType != String::class.java) {
            val reader = StringReader(data as String)
            data = Serializer.read(contentType, reader, dataType)
        }

        return ResponseInfo(code, data as T, contentType)
    }
}
