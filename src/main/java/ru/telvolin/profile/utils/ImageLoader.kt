/*
 * Loads an image from a URL on a background pool, caches it on disk, rounds it on the main thread
 * and hands it to a callback. loadImage first tries a file under cacheDir/mts_profile named by
 * url.toFileName(), then downloads and re-encodes known formats into that file. The result is
 * posted to the main looper, where roundBitmap masks it to a circle when a radius is given. A load
 * whose bitmap stays null never calls the callback.
 */
package ru.telvolin.profile.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.MimeTypeMap
import ru.telvolin.design.Avatar
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.net.URL
import java.util.concurrent.Executors

/**
 * The result is wrapped in a BitmapDrawable even when rounding yields null.
 */
internal fun Avatar.loadAvatar(url: String, radius: Int?) {
    loadAvatarWithCallback(url, radius) { bitmap ->
        setAvatarPlaceholder(BitmapDrawable(resources, bitmap))
    }
}

internal fun Avatar.loadAvatarWithCallback(
    url: String,
    radius: Int? = null,
    callback: (bitmap: Bitmap?) -> Unit
) {
    // Only scheduling happens here, so this catch sees errors raised before the work reaches the
    // pool; failures in the background task are logged inside loadImage.
    try {
        loadImage(url, radius, callback)
    } catch (e: Exception) {
        SdkLogger.e("ImageLoader", "", e)
    }
}


/**
 * One pool of four threads, shared by every load and created on first use; further loads queue.
 */
private val executor by lazy {
    Executors.newFixedThreadPool(4)
}

private fun View.loadImage(
    url: String,
    radius: Int? = null,
    callback: (bitmap: Bitmap?) -> Unit
) {
    executor.execute {
        try {
            var bitmap: Bitmap? = context?.let { context ->
                var cacheFile = File(
                    context.cacheDir,
                    "mts_profile"
                )
                var bmp: Bitmap? = null
                val cacheFileName = url.toFileName()
                cacheFile = File(cacheFile, cacheFileName)
                // A cache file exists only after an earlier download in a known format;
                // decodeByteArray gives null for unusable bytes, which leads to a fresh download
                // below.
                bmp = cacheFile.takeIf { it.exists() }?.run {
                    val out = ByteArray(cacheFile.length().toInt())
                    try {
                        FileInputStream(cacheFile).use {
                            it.read(out)
                        }
                    } catch (e: Exception) {
                        SdkLogger.e(
                            "InternalFileRepository",
                            "error on file read: $cacheFileName",
                            e
                        )
                    }
                    out
                }?.let { byteArray ->
                    BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
                }
                bmp
            }

            if (bitmap == null) {
                bitmap = URL(url).openConnection().getInputStream().use { BitmapFactory.decodeStream(it) }
                context?.let { context ->
                    val outputFile = File(
                        context.cacheDir,
                        "mts_profile"
                    )
                    val fileExt = MimeTypeMap.getFileExtensionFromUrl(url)
                    // Only these extensions are cached; any other URL, such as one without an
                    // extension, is downloaded on every load.
                    val format: ImageFormat? = when (fileExt) {
                        "jpg" -> ImageFormat.JPEG
                        "png" -> ImageFormat.PNG
                        "jpeg" -> ImageFormat.JPEG
                        "webp" -> ImageFormat.WEBP
                        else -> null
                    }

                    if (format != null) {
                        val cacheFileName = url.toFileName()
                        val bos = ByteArrayOutputStream()
                        // The file holds the bitmap re-encoded at quality 80, not the downloaded
                        // bytes.
                        bitmap.compress(format.compressFormat(), 80, bos)
                        val bitmapdata: ByteArray = bos.toByteArray()

                        if (!outputFile.exists()) {
                            outputFile.mkdirs();
                        }
                        val file = File(outputFile, cacheFileName)
                        try {
                            FileOutputStream(file).use { it.write(bitmapdata) }
                        } catch (e: Exception) {
                            SdkLogger.e(
                                "InternalFileRepository",
                                "error on save $cacheFileName",
                                e
                            )
                        }
                    }

                }
            }
            // Rounding and the callback run on the main thread, and only when a bitmap was
            // obtained.
            bitmap?.let { bmp ->
                Handler(Looper.getMainLooper()).post {
                    roundBitmap(radius, bmp) {
                        callback(it)
                    }
                }
            }

        } catch (e: Exception) {
            SdkLogger.e("ImageLoader", "", e)
        }
    }
}

/**
 * Radius is the side of a square output, not a circle radius; null passes the bitmap through.
 * Example: a 200x100 bitmap with radius 50 has scaleFactor 100/50 = 2, is scaled to 100x50, and
 * its top-left 50x50 area is masked to a circle.
 */
private fun roundBitmap(
    radius: Int?,
    bitmap: Bitmap?,
    callback: (bitmap: Bitmap?) -> Unit
) {
    val resultBitmap = if (radius != null) {
        var input = bitmap
        try {
            input?.run {
                if (width != 0 && height != 0) {
                    if (input.width != radius || input.height != radius)
                        (input.width.coerceAtMost(
                            input.height
                        ).toFloat() / radius).let { scaleFactor ->
                            if (scaleFactor == 0f) {
                                // The early return skips the final callback, so the callback still
                                // runs once.
                                callback(null)
                                return
                            }
                            input = Bitmap.createScaledBitmap(
                                input,
                                (input!!.width / scaleFactor).toInt(),
                                (input!!.height / scaleFactor).toInt(),
                                false
                            )
                        }


                    val output = Bitmap.createBitmap(
                        radius,
                        radius, Bitmap.Config.ARGB_8888
                    )
                    val canvas = Canvas(output)

                    val paint = Paint()
                    val rect = Rect(0, 0, radius, radius)

                    paint.isAntiAlias = true
                    paint.isFilterBitmap = true
                    paint.isDither = true
                    canvas.drawARGB(0, 0, 0, 0)
                    paint.color = Color.parseColor("#BAB399")
                    // radius / 2 is integer division first: radius 51 gives center 25.7 and circle
                    // radius 25.1.
                    canvas.drawCircle(
                        radius / 2 + 0.7f,
                        radius / 2 + 0.7f,
                        radius / 2 + 0.1f,
                        paint
                    )
                    // SRC_IN keeps bitmap pixels only where the circle was drawn, so only the
                    // circle's shape shows, not its color.
                    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
                    canvas.drawBitmap(input, rect, rect, paint)
                    output
                } else {
                    null
                }
            }
        } catch (e: Exception) {
            // Any failure while scaling or drawing reaches the callback as null.
            SdkLogger.e("Bitmap:round", "on round bitmap", e)
            null
        }
    } else {
        bitmap
    }
    callback(resultBitmap)
}
