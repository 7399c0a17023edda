/*
 * Keeps bitmaps in CacheManager's in-memory bitmapCache, reports synchronous access as supported,
 * and ignores content type and cache period when storing.
 */
package com.briletec.requests.cache

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.util.Log
import com.briletec.requests.data.ImageMetadata
import com.briletec.utils.CacheManager
import com.briletec.utils.set

class ImageMemoryCacheSource : CacheSource {

    override val canSynchronous get() = true

    override fun contentTypeOf(cacheKey: String) = ""

    /**
     * Returns null when the key is absent or its entry's data is not a Bitmap, so hasCache treats
     * such entries as missing.
     */
    override fun fromCache(cacheKey: String): Bitmap? {
        return CacheManager.bitmapCache[cacheKey]?.data as? Bitmap
    }

    override fun toCache(obj: Any, cacheKey: String, contentType: String?, cachePeriod: Long) {
        // Drawables are unwrapped to their bitmap, ImageMetadata falls through silently, and any
        // other type is only logged, so nothing is stored for it.
        when(obj) {
            is Bitmap -> CacheManager.bitmapCache[cacheKey] = obj
            is BitmapDrawable -> CacheManager.bitmapCache[cacheKey] = obj.bitmap
            !is ImageMetadata -> Log.e(CacheSource.ERROR_TAG, "ImageMemoryCacheSource is not supports ${obj::class.simpleName} class")
        }
    }

    override fun hasCache(cacheKey: String) = fromCache(cacheKey) != null
    override fun removeCache(cacheKey: String) {
        CacheManager.bitmapCache.remove(cacheKey)
    }

    /**
     * A key with no entry reports 0L.
     */
    override fun lastModified(cacheKey: String) = CacheManager.bitmapCache[cacheKey]?.time ?: 0L
}
