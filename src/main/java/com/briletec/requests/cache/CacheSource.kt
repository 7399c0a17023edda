/*
 * Declares the contract each cache backend implements, keyed by a string cache key; canSynchronous
 * is false unless a backend overrides it.
 */
package com.briletec.requests.cache

interface CacheSource {
    companion object {
        const val ERROR_TAG = "CacheSource"
    }

    val canSynchronous get() = false

    fun contentTypeOf(cacheKey: String): String?
    fun fromCache(cacheKey: String): Any?
    fun toCache(obj: Any, cacheKey: String, contentType: String?, cachePeriod: Long)

    fun hasCache(cacheKey: String): Boolean
    fun removeCache(cacheKey: String)
    fun lastModified(cacheKey: String): Long
}
