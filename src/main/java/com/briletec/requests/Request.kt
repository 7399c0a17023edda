package com.briletec.requests

import com.briletec.requests.cache.CacheSource
import com.briletec.requests.cache.FileCacheSource
import com.briletec.requests.callbacks.RequestCallback
import com.briletec.requests.data.Cache
import com.briletec.requests.serializers.Serializer
import java.io.StringReader
import java.lang.reflect.Type
import kotlin.coroutines.cancellation.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * One call to a server (or to the cache standing for it). Subclasses say how it is executed; this
 * class keeps the cache rules, parsing and progress reporting.
 *
 * Cache modes: NONE asks the server only; STATIC answers from a live cache entry when there is one;
 * OFFLINE falls back to the cache when the server cannot be reached; REFRESH always asks and stores;
 * CACHE_ONLY answers from the cache alone. Every mode but NONE stores successful answers.
 */
abstract class Request(var action: String) {

    constructor(request: Request) : this(request.action) {
        headers.putAll(request.headers)
        cachingMode = request.cachingMode
        cachePeriod = request.cachePeriod
        cacheSource = request.cacheSource
        readTimeout = request.readTimeout
        writeTimeout = request.writeTimeout
        progressMode = request.progressMode
        logTag = request.logTag
    }

    val headers: MutableMap<String, String> = LinkedHashMap()

    var cachingMode: Cache = Cache.NONE
    /** Milliseconds a cache entry stays valid; 0 or less keeps it forever. */
    var cachePeriod: Long = 0L
    open var cacheSource: CacheSource = FileCacheSource()

    /** Seconds; null keeps the client's default. */
    var readTimeout: Long? = null
    var writeTimeout: Long? = null

    /** Bit flags: 1 reports upload progress, 2 download progress. */
    var progressMode: Int = 0
    var logTag: String? = null

    var callback: RequestCallback? = null
        private set
    var dataType: Type? = null
        private set

    val isCacheEnabled get() = cachingMode != Cache.NONE

    open val cacheKey: String get() = action

    /** True when the answer can be read from a cache that needs no waiting. */
    open val canSynchronous: Boolean
        get() = (cachingMode.mode and Cache.STATIC.mode) != 0 &&
                cacheSource.canSynchronous && cacheSource.hasCache(cacheKey)

    fun hasProgressMode(mode: Int) = (progressMode and mode) != 0

    internal fun reportProgress(mode: Int, current: Long, total: Long) {
        callback?.onProgress(this, mode, current, total)
    }

    /** Checks the request before it is sent; false stops it with a common error. */
    open fun beforeExecute(): Boolean = true

    abstract suspend fun <T> execute(): ResponseInfo<T>?

    abstract fun copy(): Request

    /** A copy that answers from the cache only, or null when this request keeps no cache. */
    open fun smartCopy(): Request? =
        if (isCacheEnabled) copy().also { it.cachingMode = Cache.CACHE_ONLY } else null

    open fun readCacheData(): Any? = cacheSource.fromCache(cacheKey)

    /** Turns a raw answer into a ResponseInfo and stores a successful one in the cache. */
    fun <T> processResponse(code: Int, obj: Any?, contentType: String): ResponseInfo<T>? {
        val info = parseResponse<T>(code, obj, contentType)
        if (isCacheEnabled && obj != null && info.isSuccess) {
            cacheSource.toCache(obj, cacheKey, contentType, cachePeriod)
        }
        return info
    }

    /** A text body is read into dataType unless a String (or anything) is asked for. */
    open fun <T> parseResponse(code: Int, obj: Any?, contentType: String): ResponseInfo<T> {
        val type = dataType
        val data = if (obj is String && type != null && type != String::class.java && type != Any::class.java) {
            Serializer.read(contentType, StringReader(obj), type)
        } else obj
        return ResponseInfo(code, data, contentType)
    }

    private fun <T> fromCache(): ResponseInfo<T>? {
        if (!cacheSource.hasCache(cacheKey)) return null
        val data = readCacheData() ?: return null
        return parseResponse<T>(ResponseInfo.CACHED_HTTP_CODE, data, cacheSource.contentTypeOf(cacheKey) ?: "")
    }

    @OptIn(ExperimentalStdlibApi::class)
    suspend inline fun <reified T> call(callback: RequestCallback? = null): ResponseInfo<T> =
        call(callback, typeOf<T>().javaType)

    /**
     * Runs the request under the cache rules. A failure to reach the server gives code
     * CONNECTION_ERROR, any other failure COMMON_ERROR; both carry no data.
     */
    suspend fun <T> call(callback: RequestCallback?, typeToken: Type): ResponseInfo<T> {
        this.callback = callback
        this.dataType = typeToken

        if (cachingMode == Cache.CACHE_ONLY) {
            return fromCache() ?: ResponseInfo(ResponseInfo.COMMON_ERROR)
        }
        if ((cachingMode.mode and Cache.STATIC.mode) != 0) {
            fromCache<T>()?.let { return it }
        }
        if (!beforeExecute()) return ResponseInfo(ResponseInfo.COMMON_ERROR)

        val result = try {
            execute<T>()
        } catch (e: CancellationException) {
            throw e
        } catch (e: java.io.IOException) {
            ResponseInfo(ResponseInfo.CONNECTION_ERROR)
        } catch (e: Exception) {
            e.printStackTrace()
            ResponseInfo(ResponseInfo.COMMON_ERROR)
        }

        if ((result == null || result.code == ResponseInfo.CONNECTION_ERROR) &&
            (cachingMode.mode and Cache.OFFLINE.mode) != 0) {
            fromCache<T>()?.let { return it }
        }
        return result ?: ResponseInfo(ResponseInfo.COMMON_ERROR)
    }
}
