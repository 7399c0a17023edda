package com.briletec.requests.serializers

import android.graphics.Bitmap

/** A bitmap to send as a file part, compressed on writing. */
class BitmapWriteData(val bitmap: Bitmap, val format: Bitmap.CompressFormat, val quality: Int) {
    val mimeType: String
        get() = when (format) {
            Bitmap.CompressFormat.JPEG -> "image/jpeg"
            Bitmap.CompressFormat.PNG -> "image/png"
            else -> "image/webp"
        }
}
