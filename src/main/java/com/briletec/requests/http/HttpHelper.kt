package com.briletec.requests.http

import android.webkit.MimeTypeMap
import com.briletec.requests.ResponseInfo
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Headers.Companion.toHeaders
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

object HttpHelper {
    /** The client every request goes through; the host app may replace it (cookies, TLS). */
    @JvmStatic
    var client: OkHttpClient = OkHttpClient()

    /** A ready call; timeouts are in seconds and null keeps the client's own. */
    fun call(
        url: String,
        method: String,
        body: RequestBody?,
        headers: Map<String, String>,
        readTimeout: Long?,
        writeTimeout: Long?
    ): Call {
        val httpClient = if (readTimeout == null && writeTimeout == null) client
        else client.newBuilder().apply {
            readTimeout?.let { readTimeout(it, TimeUnit.SECONDS) }
            writeTimeout?.let { writeTimeout(it, TimeUnit.SECONDS) }
        }.build()
        val request = Request.Builder()
            .url(url)
            .headers(headers.toHeaders())
            .method(method, body)
            .build()
        return httpClient.newCall(request)
    }

    /** "type/subtype" without parameters; "" when unknown. */
    fun getContentType(mediaType: MediaType?): String =
        mediaType?.let { "${it.type}/${it.subtype}" } ?: ""

    /** The content type of a file extension (with or without the dot); "" when unknown. */
    fun getContentType(extension: String?): String =
        extension?.removePrefix(".")?.lowercase()?.let { MimeTypeMap.getSingleton().getMimeTypeFromExtension(it) } ?: ""

    /** ".ext" for a content type (parameters ignored); null when unknown. */
    fun getExtension(contentType: String?): String? =
        contentType?.substringBefore(';')?.trim()?.lowercase()
            ?.let { MimeTypeMap.getSingleton().getExtensionFromMimeType(it) }
            ?.let { ".$it" }
}

/**
 * Runs the call without blocking and hands the response to block on OkHttp's thread; block's result is
 * returned. A failure to connect gives a ResponseInfo with CONNECTION_ERROR; cancelling the coroutine
 * cancels the call.
 */
suspend fun Call.enqueue(block: (Response) -> Any?): Any? = suspendCancellableCoroutine { continuation ->
    continuation.invokeOnCancellation { cancel() }
    enqueue(object : Callback {
        override fun onFailure(call: Call, e: IOException) {
            if (continuation.isActive) continuation.resume(ResponseInfo<Any>(ResponseInfo.CONNECTION_ERROR))
        }

        override fun onResponse(call: Call, response: Response) {
            val result = try {
                response.use(block)
            } catch (e: Exception) {
                e.printStackTrace()
                ResponseInfo<Any>(if (e is IOException) ResponseInfo.CONNECTION_ERROR else ResponseInfo.COMMON_ERROR)
            }
            if (continuation.isActive) continuation.resume(result)
        }
    })
}
