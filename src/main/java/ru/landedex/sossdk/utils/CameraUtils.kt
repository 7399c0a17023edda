/*
 * Turns a CameraX capture into a suspend call that returns an upright Bitmap. The function decodes
 * the first plane's bytes, rotates them by the image's reported rotation and caps the size, and it
 * resumes with null if capture fails.
 */
package ru.landedex.sossdk.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix

import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy

import java.util.concurrent.Executor

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

internal fun ImageProxy.toBitmap(): Bitmap {
    // Decoding assumes the first plane holds compressed image bytes, as JPEG captures do.
    val buffer = planes[0].buffer
    // Rewinding makes the read start at position zero whatever earlier reads did to the buffer.
    buffer.rewind()
    val size = buffer.capacity()
    val bytes = ByteArray(size)
    buffer.get(bytes)
    val bitmap = BitmapFactory.decodeByteArray(bytes, 0, size)
    val matrix = Matrix().apply {
        postRotate(imageInfo.rotationDegrees.toFloat())
    }
    return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
}

suspend fun ImageCapture.awaitTakePicture(executor: Executor): Bitmap? = suspendCancellableCoroutine { continuation ->
    takePicture(executor, object : ImageCapture.OnImageCapturedCallback() {
        override fun onCaptureSuccess(image: ImageProxy) {
            super.onCaptureSuccess(image)
            continuation.resume(image.toBitmap().coerceInMaxGlTextureSize())
            // The image is closed only after conversion, so its buffer is still valid while
            // toBitmap reads it.
            image.close()
        }

        override fun onError(exception: ImageCaptureException) {
            super.onError(exception)
            continuation.resume(null)
        }
    })
}
