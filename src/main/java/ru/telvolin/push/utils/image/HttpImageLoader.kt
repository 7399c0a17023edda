/*
 * Downloads a bitmap from a URL with HttpURLConnection and caches it by URL string. The cache
 * lives in the companion object, so every instance shares it, and a URL already in it returns
 * without network access. Failures from the URL, the connection or decoding are reported through
 * PushSdk.err and come back as null rather than as an exception.
 */
package ru.telvolin.push.utils.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ConcurrentHashMap
import ru.telvolin.push.R
import ru.telvolin.push.sdk.PushSdk
import ru.telvolin.push.utils.Logging

internal class HttpImageLoader(
    private val context: Context,
    @DrawableRes private val defaultDrawableId: Int = R.drawable.ic_logo_mts
) : ImageLoader {

    /**
     * Built on first access from defaultDrawableId. A missing drawable gives the shared
     * transparent bitmap, and a BitmapDrawable gives its own bitmap. Any other drawable is drawn
     * onto a new ARGB_8888 bitmap of its intrinsic size.
     */
    private val defaultBitmap by lazy {
        val logo = ContextCompat.getDrawable(context, defaultDrawableId)
        if (logo == null) ImageLoader.transparentBitmap
        else if (logo is BitmapDrawable) {
            logo.bitmap
        } else {
            val bitmap = Bitmap.createBitmap(logo.intrinsicWidth, logo.intrinsicHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            logo.setBounds(0, 0, canvas.width, canvas.height)
            logo.draw(canvas)
            bitmap
        }
    }

    override suspend fun loadBitmap(url: String?): Bitmap? {
        Logging.d("$TAG.loadBitmap from $url")
        // кэш по url
        url?.let { bitmapCache[it] }?.let {
            // A null url skips the cache and then fails in the URL constructor below.
            return it
        }
        return runCatching {
            val connection = URL(url).openConnection() as HttpURLConnection
            connection.connectTimeout = CONNECT_TIMEOUT
            connection.readTimeout = READ_TIMEOUT
            connection.instanceFollowRedirects = true
            val loadedBitmap = connection.inputStream.use {
                val bitmap = BitmapFactory.decodeStream(it)
                // If two loads of one URL overlap, putIfAbsent keeps the bitmap stored first, but
                // this call still returns its own decode.
                bitmapCache.putIfAbsent(url!!, bitmap)
                bitmap
            }
            loadedBitmap ?: throw Exception("$TAG Invalid image url $url")
        }.onFailure {
            PushSdk.err(it.message.toString())
        }.getOrNull()
    }

    companion object {

        /** таймаут соединения в мс */
        private const val CONNECT_TIMEOUT = 10000

        /** таймаут чтения в мс */
        private const val READ_TIMEOUT = 10000

        private const val TAG = "ImageLoader"

        /** кэш bitmap по url */
        val bitmapCache = ConcurrentHashMap<String, Bitmap>()
    }
}
