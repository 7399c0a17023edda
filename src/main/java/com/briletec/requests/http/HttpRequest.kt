/*
 * Runs one HTTP call on top of Request. It holds the method, the content type, the body params and
 * the query params, and derives from them the final url and a cache key. execute builds the call
 * through HttpHelper and keeps it in call. When the response arrives, readBody reads the body as
 * text and hands it to processResponse, with the response headers attached to the result.
 */
package com.briletec.requests.http

import android.util.Log
import com.briletec.requests.ProgressInputStream
import com.briletec.requests.Request
import com.briletec.requests.ResponseInfo
import com.briletec.requests.serializers.Serializer
import com.briletec.utils.readTextOrNull
import okhttp3.Call
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Response

/** A request to an HTTP server: method, body params, query params and content type. */
open class HttpRequest : Request {
    constructor(action: String) : super(action)
    /**
     * Copies by reference: the new request shares the same params and urlParams objects as the
     * source.
     */
    constructor(request: HttpRequest) : super(request) {
        httpMethod = request.httpMethod
        contentType = request.contentType
        params = request.params
        urlParams = request.urlParams
        isChunkedTransfer = request.isChunkedTransfer
    }

    var httpMethod: String = "GET"
    var contentType: String = "application/json; charset=utf-8"
    var isChunkedTransfer: Boolean = false

    /** The body: a map or a model, serialized by the content type (multipart for files). */
    var params: Any? = null
        /**
         * Renames the property setter on the JVM so it does not clash with the explicit setParams
         * function below.
         */
        @JvmName("assignParams") set

    fun setParams(params: Any?) {
        this.params = params
    }

    /** Query parameters added to the url. */
    var urlParams: Map<String, Any?>? = null
        /**
         * Same renaming as for params, so setUrlParams can exist beside the property.
         */
        @JvmName("assignUrlParams") set

    fun setUrlParams(urlParams: Map<String, Any?>?) {
        this.urlParams = urlParams
    }

    var call: Call? = null

    /**
     * Serialized again on every access with the serializer chosen by contentType; null when there
     * are no params.
     */
    val serializedParams: String?
        get() = params?.let { Serializer.write(contentType, it) }

    val url: String
        get() {
            val query = urlParams?.filterValues { it != null } ?: return action
            if (query.isEmpty()) return action
            // An action that does not parse as an HttpUrl is returned as is, without any query.
            val builder = action.toHttpUrlOrNull()?.newBuilder() ?: return action
            query.forEach { (k, v) -> builder.addQueryParameter(k, v.toString()) }
            return builder.build().toString()
        }

    /**
     * Two requests share a cache entry only when the method, the full url and the serialized body
     * all match.
     */
    override val cacheKey: String
        get() = "$httpMethod $url ${serializedParams ?: ""}"

    override suspend fun <T> execute(): ResponseInfo<T>? {
        logTag?.let { Log.d(it, "url: $url, httpMethod: $httpMethod") }
        // GET requests get no body, so params only travel in non-GET requests.
        val body = if (httpMethod == "GET") null else HttpRequestBody(this)
        val call = HttpHelper.call(url, httpMethod, body, headers, readTimeout, writeTimeout).also { this.call = it }
        @Suppress("UNCHECKED_CAST")
        return call.enqueue { readBody<T>(it) } as? ResponseInfo<T>
    }

    /** The body as text, parsed into the asked type; 304 gives no answer. */
    private fun <T> readBody(response: Response): ResponseInfo<T>? {
        val body = response.body
        val text = body?.let {
            ProgressInputStream.create(it.byteStream(), it.contentLength(), hasProgressMode(2), this).readTextOrNull()
        }
        logTag?.let { Log.d(it, "url: $url, code: ${response.code}, response: $text") }
        // A 304 yields null, but only after the body has been read and logged.
        if (response.code == 304) return null
        // The content type comes from the response body, not from the request's contentType.
        return processResponse<T>(response.code, text, HttpHelper.getContentType(body?.contentType()))?.also {
            it.headers = response.headers.toMultimap()
        }
    }

    override fun copy(): HttpRequest = HttpRequest(this)
}
