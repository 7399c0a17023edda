package ru.telvolin.profile.utils

import android.graphics.Bitmap
import java.security.MessageDigest

/** Image formats the avatar cache stores. */
internal enum class ImageFormat {
    JPEG, PNG, WEBP;

    @Suppress("DEPRECATION")
    fun compressFormat(): Bitmap.CompressFormat = when (this) {
        JPEG -> Bitmap.CompressFormat.JPEG
        PNG -> Bitmap.CompressFormat.PNG
        WEBP -> Bitmap.CompressFormat.WEBP
    }
}

/** A file name derived from the url alone (hex SHA-256), so one url always maps to one cache file. */
internal fun String.toFileName(): String =
    MessageDigest.getInstance("SHA-256").digest(toByteArray()).joinToString("") { "%02x".format(it) }
