/*
 * Small helpers that load a drawable resource at half opacity and decode a Base64 string into a
 * Bitmap, returning null instead of throwing.
 */
package ru.dortavo.smarthome.core.utils.android

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.util.Base64

import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat

import timber.log.Timber

fun Context.makeSemiTransparentDrawable(@DrawableRes resId: Int): Drawable? {
    return ResourcesCompat.getDrawable(resources, resId, theme)?.apply {
        // 127 out of 255 is about 50% opacity.
        alpha = 127
    }
}

fun base64toBitmap(preview: String?): Bitmap? {
    return try {
        // Flag 0 is Base64.DEFAULT; decode errors are caught below and become null.
        val imageBytes = Base64.decode(preview, 0)
        BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
    } catch (e: Throwable) {
        Timber.e(e)
        null
    }
}
