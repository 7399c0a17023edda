package com.briletec.requests.http

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.briletec.requests.ProgressInputStream
import com.briletec.requests.ResponseInfo
import com.briletec.requests.cache.CacheSource
import com.briletec.requests.cache.ImageMemoryCacheSource
import com.briletec.utils.Utils
import com.briletec.utils.readBytesOrNull

/**
 * Loads an image and answers with a Drawable. Decoded bitmaps are kept in the memory cache by default,
 * so a cached image can be read synchronously.
 */
open class HttpImageRequest : HttpRequest {
    constructor(action: String) : super(action)
    constructor(request: HttpImageRequest) : super(request)

    override var cacheSource: CacheSource = ImageMemoryCacheSource()

    override suspend fun <T> execute(): ResponseInfo<T>? {
        val call = HttpHelper.call(url, httpMethod, if (httpMethod == "GET") null else HttpRequestBody(this),
            headers, readTimeout, writeTimeout).also { this.call = it }
        @Suppress("UNCHECKED_CAST")
        return call.enqueue { response ->
            val body = response.body
            val bytes = body?.let {
                ProgressInputStream.create(it.byteStream(), it.contentLength(), hasProgressMode(2), this).readBytesOrNull()
            }
            val bitmap = if (response.isSuccessful && bytes != null) BitmapFactory.decodeByteArray(bytes, 0, bytes.size) else null
            processResponse<T>(response.code, bitmap ?: bytes?.toString(Charsets.UTF_8),
                HttpHelper.getContentType(body?.contentType()))?.also { it.headers = response.headers.toMultimap() }
        } as? ResponseInfo<T>
    }

    /** A bitmap (fresh or cached) is handed out as a Drawable; other bodies go through the usual parsing. */
    override fun <T> parseResponse(code: Int, obj: Any?, contentType: String): ResponseInfo<T> =
        if (obj is Bitmap) ResponseInfo(code, BitmapDrawable(Utils.context.resources, obj), contentType)
        else super.parseResponse(code, obj, contentType)

    override fun readCacheData(): Any? = cacheSource.fromCache(cacheKey)

    override fun copy(): HttpImageRequest = HttpImageRequest(this)

}
