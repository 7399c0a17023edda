/*
 * Loads an image from a url as a Drawable, optionally bounded in size. http(s) urls go through
 * HttpImageRequest, which uses the request cache when asked, and the result is downscaled
 * afterwards with scale. Other schemes are decoded on the IO dispatcher from the content resolver
 * in two passes: the first reads only the dimensions, and sampleSize turns them into a
 * power-of-two subsample for the second pass.
 */
package com.briletec.requests.http.imageloader.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import com.briletec.requests.data.Cache
import com.briletec.requests.http.HttpImageRequest
import com.briletec.requests.cache.FileCacheSource
import com.briletec.utils.Utils
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ImageLoader {
    /**
     * Loads an image by url: http(s) through an image request, other schemes (content, file) from the
     * content resolver. A positive width/height (or maxWidth/maxHeight with resize) bounds the decoded
     * size. useCache keeps it in memory, useDiskCache on disk. Null when it cannot be loaded.
     */
    suspend fun awaitImage(
        url: String,
        useCache: Boolean = false,
        useDiskCache: Boolean = false,
        width: Int = 0,
        height: Int = 0,
        resize: Boolean = false,
        maxWidth: Int = 0,
        maxHeight: Int = 0
    ): Drawable? {
        // With resize, maxWidth and maxHeight replace width and height as the bounds.
        val boundW = if (resize) maxWidth else width
        val boundH = if (resize) maxHeight else height
        val uri = Uri.parse(url)
        if (uri.scheme == "http" || uri.scheme == "https") {
            val request = HttpImageRequest(url)
            // Asking for the disk cache also turns on STATIC caching, even when useCache is false.
            if (useDiskCache) request.cacheSource = FileCacheSource()
            if (useCache || useDiskCache) request.cachingMode = Cache.STATIC
            val drawable = request.call<Drawable>().data ?: return null
            // A bound of 0 on one axis leaves that axis free. scale never enlarges an image.
            return if (boundW > 0 || boundH > 0) scale(drawable, boundW, boundH) else drawable
        }
        return withContext(Dispatchers.IO) {
            try {
                val resolver = Utils.context.contentResolver
                val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                // This pass only fills bounds.outWidth and outHeight. The stream is opened a
                // second time below because this decode has consumed it.
                resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
                val options = BitmapFactory.Options().apply { inSampleSize = sampleSize(bounds, boundW, boundH) }
                resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
                    ?.let { BitmapDrawable(Utils.context.resources, it) }
            } catch (e: Exception) {
                // Any failure while opening or decoding gives null instead of throwing.
                e.printStackTrace()
                null
            }
        }
    }

    /** The largest power of two that keeps the image at least as large as the bound. */
    private fun sampleSize(bounds: BitmapFactory.Options, w: Int, h: Int): Int {
        var sample = 1
        if (w <= 0 && h <= 0) return sample
        // Halving continues while both halved sides stay at least the bound, and a zero bound
        // counts as 1. For 4000x3000 with w=1000, h=0: sample 2 (2000, 1500) passes, sample 4
        // (1000, 750) passes, sample 8 (500) fails, so the result is 4.
        while (bounds.outWidth / (sample * 2) >= max(w, 1) && bounds.outHeight / (sample * 2) >= max(h, 1)) sample *= 2
        return sample
    }

    private fun scale(drawable: Drawable, w: Int, h: Int): Drawable {
        // Drawables that are not BitmapDrawable are returned unscaled.
        val bitmap = (drawable as? BitmapDrawable)?.bitmap ?: return drawable
        // The smaller ratio fits both bounds, and a missing bound does not limit. For 800x600 with
        // w=400, h=0, the ratio is 0.5, which gives 400x300.
        val ratio = minOf(
            if (w > 0) w.toFloat() / bitmap.width else Float.MAX_VALUE,
            if (h > 0) h.toFloat() / bitmap.height else Float.MAX_VALUE
        )
        if (ratio >= 1f) return drawable
        // coerceAtLeast(1) keeps very thin images from scaling to a zero-size side, which
        // createScaledBitmap does not accept.
        val scaled = Bitmap.createScaledBitmap(bitmap, (bitmap.width * ratio).toInt().coerceAtLeast(1),
            (bitmap.height * ratio).toInt().coerceAtLeast(1), true)
        return BitmapDrawable(Utils.context.resources, scaled)
    }
}
