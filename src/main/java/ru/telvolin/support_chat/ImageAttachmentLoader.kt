/*
 * Copies a picked image into the chat cache, compressing it when it is too large or can't be
 * streamed directly, then deletes the source. load returns null for an invalid path, an empty file
 * or a stream that can't be opened.
 */
package ru.telvolin.support_chat

import android.graphics.Bitmap
import android.net.Uri
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream

class ImageAttachmentLoader(
    private val utils: ChatFileUtils,
    private val path: String,
    private val fileName: String,
) {
    suspend fun load(): CacheUri? {
        if (!utils.isValidFile(path)) return null
        val uri = Uri.parse(path)
        val size = utils.context.contentResolver.getFileSize(uri)
        val stream = getInputStream(uri, size) ?: return null
        // The stream is closed by use once copied, and the source is removed only after the copy
        // has finished.
        val cacheUri = stream.use { utils.storeStream(fileName, it) }
        utils.removeFile(path)
        return cacheUri
    }

    // Files up to 25 MiB may be read as they are; larger ones only after compression
    private fun getInputStream(uri: Uri, size: Long): InputStream? =
        when {
            size <= 0 -> null
            // 26214400 bytes is 25 × 1024 × 1024. When compression fails, a 30 MiB file gives
            // null, but a 10 MiB file is opened as it is.
            size <= 26214400L && utils.canStreamDirectly(uri) ->
                utils.context.contentResolver.openInputStream(uri)
            else -> {
                compressImage(uri)?.let { ByteArrayInputStream(it) }
                    ?: if (size > 26214400L) null
                    else utils.context.contentResolver.openInputStream(uri)
            }
        }

    /**
     * Returns null when the file can't be opened or decoded.
     */
    private fun compressImage(uri: Uri): ByteArray? {
        val bitmap = utils.context.contentResolver.openFileDescriptor(uri, "r")?.use { descriptor ->
            BitmapUtils.decodeOrientedBitmap(descriptor.fileDescriptor)
        } ?: return null
        val steps = CompressionStep.entries.toTypedArray()
        if (steps.isEmpty()) throw IllegalArgumentException()
        val result = ByteArrayOutputStream()
        // Steps are tried in enum order, and the buffer is reset before each. The first output
        // that fits within its step's maxBytes wins; if none fit, the last step's output is
        // returned.
        for (step in steps) {
            result.reset()
            bitmap.compress(Bitmap.CompressFormat.JPEG, step.quality, result)
            if (result.size() <= step.maxBytes) break
        }
        return result.toByteArray()
    }
}
