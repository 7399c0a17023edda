package com.briletec.requests.serializers

import android.net.Uri
import com.briletec.utils.Utils
import java.io.File
import java.io.OutputStream

/**
 * Writes params as multipart/form-data with the library's fixed boundary. A Uri, File, ByteArray or
 * BitmapWriteData value is a file part named after the "fileName" entry (or the key); anything else is
 * a text field. Keys may repeat (a map whose entries repeat a key writes each one).
 */
class MultipartSerializer(private val stream: OutputStream) {

    fun write(params: Any?) {
        val map = params as? Map<*, *> ?: emptyMap<Any, Any>()
        val fileName = map["fileName"]?.toString()
        for ((key, value) in map.entries) {
            if (value == null) continue
            val name = key.toString()
            text("--$BOUNDARY\r\n")
            if (isFile(value)) {
                text("Content-Disposition: form-data; name=\"$name\"; filename=\"${fileName ?: name}\"\r\n")
                text("Content-Type: ${mimeOf(value)}\r\n\r\n")
                writeFile(value)
                text("\r\n")
            } else {
                text("Content-Disposition: form-data; name=\"$name\"\r\n\r\n")
                text(value.toString())
                text("\r\n")
            }
        }
        text("--$BOUNDARY--\r\n")
        stream.flush()
    }

    private fun text(s: String) = stream.write(s.toByteArray(Charsets.UTF_8))

    private fun writeFile(value: Any) {
        when (value) {
            is ByteArray -> stream.write(value)
            is File -> value.inputStream().use { it.copyTo(stream) }
            is Uri -> Utils.context.contentResolver.openInputStream(value)?.use { it.copyTo(stream) }
            is BitmapWriteData -> value.bitmap.compress(value.format, value.quality, stream)
        }
    }

    companion object {
        const val BOUNDARY = "731585a800ab43229f520cdc49452eb3"

        private fun isFile(value: Any) = value is Uri || value is File || value is ByteArray || value is BitmapWriteData

        private fun mimeOf(value: Any) = when (value) {
            is BitmapWriteData -> value.mimeType
            is Uri -> Utils.context.contentResolver.getType(value) ?: "application/octet-stream"
            else -> "application/octet-stream"
        }

        /** The exact number of bytes write would produce. */
        fun sizeOf(params: Any): Long {
            val counter = object : OutputStream() {
                var count = 0L
                override fun write(b: Int) { count++ }
                override fun write(b: ByteArray, off: Int, len: Int) { count += len }
            }
            MultipartSerializer(counter).write(params)
            return counter.count
        }
    }
}
