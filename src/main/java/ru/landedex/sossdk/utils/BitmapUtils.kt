/*
 * Limits a bitmap to 2048 pixels per side and keeps its aspect ratio. For example, 4000×3000
 * becomes 2048×1536, a bitmap already within the limit is returned as is, and oversized squares
 * become 2048×2048.
 */
package ru.landedex.sossdk.utils

import android.graphics.Bitmap

fun Bitmap.coerceInMaxGlTextureSize(): Bitmap {
    return when {
        width <= 2048 && height <= 2048 -> this
        width > height -> {
            val compressedHeight: Int = (height.toFloat() * 2048 / width).toInt()
            Bitmap.createScaledBitmap(this, 2048, compressedHeight, true)
        }

        height > width -> {
            val compressedWidth: Int = (width.toFloat() * 2048 / height).toInt()
            Bitmap.createScaledBitmap(this, compressedWidth, 2048, true)
        }

        else -> Bitmap.createScaledBitmap(this, 2048, 2048, true)
    }
}
