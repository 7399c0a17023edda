package ru.telvolin.design.extensions

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable

/** Draws the drawable into a new bitmap of the given size (at least 1x1). */
internal fun Drawable.convertToBitmap(width: Int, height: Int): Bitmap {
    val bitmap = Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    setBounds(0, 0, canvas.width, canvas.height)
    draw(canvas)
    return bitmap
}

/** A copy of the bitmap whose top corners are rounded by [radius] px (the modal's sheet shape). */
internal fun Bitmap.createCorners(radius: Int): Bitmap {
    val output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { shader = BitmapShader(this@createCorners, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP) }
    val canvas = Canvas(output)
    val r = radius.toFloat()
    canvas.drawRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), r, r, paint)
    canvas.drawRect(RectF(0f, r.coerceAtMost(height.toFloat()), width.toFloat(), height.toFloat()), paint)
    return output
}
