/*
 * Adapts the file-backed CacheManager to CacheSource, keeping the content type as a file extension
 * on write and deriving it back from that extension on read.
 */
package com.briletec.requests.cache

import com.briletec.requests.http.HttpHelper
import com.briletec.utils.CacheManager

class FileCacheSource : CacheSource {
    override fun contentTypeOf(cacheKey: String) = HttpHelper.getContentType(CacheManager.getExtension(cacheKey))
    override fun fromCache(cacheKey: String): Any? = CacheManager.getObject(cacheKey, Any::class)

    override fun toCache(obj: Any, cacheKey: String, contentType: String?, cachePeriod: Long) {
        // The cache period is passed through for CacheManager to apply, while contentType only
        // chooses the stored extension.
        CacheManager.setObject(cacheKey, obj, cachePeriod, HttpHelper.getExtension(contentType))
    }

    override fun hasCache(cacheKey: String) = CacheManager.contains(cacheKey)
    override fun removeCache(cacheKey: String) {
        CacheManager.removeData(cacheKey)
    }

    override fun lastModified(cacheKey: String) = CacheManager.getLastModified(cacheKey)
}
