/*
 * Helpers for reading and writing text, bytes and bitmaps through readers, streams and files,
 * turning most failures into null or false after printing them. File-level functions open a stream
 * and hand it to the stream helper of the same name, which buffers it, does the I/O and closes it.
 * Text read from or written to streams and files goes through the UTF-8 readers and writers built
 * by bufferedReaderOrNull and bufferedWriterOrNull. Input streams passed to the read and copy
 * helpers end up closed, so callers cannot reuse them.
 */
@file:JvmName("FileUtilsKt")

package com.briletec.utils

import android.graphics.Bitmap
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.io.Reader
import java.io.Writer
import kotlin.math.max

/**
 * Closes second before first, and closes both even when block throws.
 */
fun <T1 : Closeable, T2 : Closeable, R>  Pair<T1, T2>.use(block: (T1, T2) -> R) = first.use { a ->
    second.use { b ->
        block(a, b)
    }
}

fun Reader?.readTextOrNull(): String? {
    try {
        // A null receiver yields null without opening anything; any Throwable, not only
        // IOException, is printed and yields null.
        return this?.buffered()?.use { it.readText() }
    } catch (e: Throwable) {
        e.printStackTrace()
    }

    return null
}

/**
 * A null reader from bufferedReaderOrNull reaches the nullable-receiver readTextOrNull and
 * produces null.
 */
fun InputStream.readTextOrNull(): String? = bufferedReaderOrNull().readTextOrNull()

fun InputStream.readBytesOrNull(): ByteArray? {
    try {
        // The initial capacity is at least DEFAULT_BUFFER_SIZE and grows to available() when that
        // is larger; e.g. available() of 20000 preallocates 20000 bytes. copyToSafe closes both
        // streams, and its false result (an IOException) becomes null.
        ByteArrayOutputStream(max(DEFAULT_BUFFER_SIZE, available())).also {
            if (!(if (this is BufferedInputStream) this else buffered()).copyToSafe(it)) return null
            return it.toByteArray()
        }
    } catch (e: Throwable) {
        e.printStackTrace()
    }

    return null
}

fun Writer?.writeSafe(content: String): Boolean {
    // A null writer, such as one from a failed bufferedWriterOrNull, reports false.
    if (this == null) return false
    try {
        buffered().use { write(content) }
        return true
    } catch (e: IOException) {
        e.printStackTrace()
    }
    return false
}

fun OutputStream.writeSafe(content: String) = bufferedWriterOrNull().writeSafe(content)

fun OutputStream.writeSafe(content: ByteArray): Boolean {
    try {
        // Closing the buffered wrapper flushes it and also closes this stream.
        buffered().use {
            it.write(content)
        }

        return true
    } catch (e: IOException) {
        e.printStackTrace()
    }

    return false
}

fun InputStream.copyToSafe(out: OutputStream, closeOut: Boolean = true, bufferSize: Int = 1024) : Boolean {
    try {
        // With closeOut false, only the input is closed and out stays open for the caller;
        // bufferSize sets the copy chunk, 1024 bytes by default.
        if (closeOut) {
            use { ins ->
                out.use { out ->
                    ins.copyTo(out, bufferSize)
                }
            }
        } else
            use { it.copyTo(out, bufferSize) }
        return true
    } catch (e: IOException) {
        e.printStackTrace()
    }
    return false
}

fun File.readTextOrNull() =
    try {
        // Only a file that cannot be opened is caught here; read errors are handled inside the
        // stream helper.
        FileInputStream(this).readTextOrNull()
    } catch (e: FileNotFoundException) {
        e.printStackTrace()
        null
    }


fun File.readBytesOrNull() =
    try {
        FileInputStream(this).readBytesOrNull()
    } catch (e: FileNotFoundException) {
        e.printStackTrace()
        null
    }


fun File.writeSafe(content: String): Boolean {
    try {
        // FileOutputStream truncates an existing file before anything is written.
        return FileOutputStream(this).writeSafe(content)
    } catch (e: FileNotFoundException) {
        e.printStackTrace()
    }

    return false
}

fun File.writeSafe(content: Bitmap, format: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG, quality: Int = 100): Boolean {
    try {
        FileOutputStream(this).use {
            // Returns compress's own result, so false also covers an encoding failure; lossless
            // formats such as PNG ignore quality.
            return content.compress(format, quality, it)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }

    return false
}

fun File.writeSafe(content: ByteArray): Boolean {
    try {
        return FileOutputStream(this).writeSafe(content)
    } catch (e: FileNotFoundException) {
        e.printStackTrace()
    }

    return false
}

fun File.bufferedWriterOrNull()
    = try {
        val o = OutputStreamWriter(FileOutputStream(this), Charsets.UTF_8)
        if (o is BufferedWriter) o else BufferedWriter(o)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }


fun OutputStream.bufferedWriterOrNull()
    = try {
        val o = OutputStreamWriter(this, Charsets.UTF_8)
        if (o is BufferedWriter) o else BufferedWriter(o)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

fun File.bufferedReaderOrNull()
    = try {
        val i = InputStreamReader(FileInputStream(this), Charsets.UTF_8)
        if (i is BufferedReader) i else BufferedReader(i)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

fun InputStream.bufferedReaderOrNull()
        = try {
    val i = InputStreamReader(this, Charsets.UTF_8)
    if (i is BufferedReader) i else BufferedReader(i)
} catch (e: Exception) {
    e.printStackTrace()
    null
}

fun File.bufferedOutputStreamOrNull()
    = try {
        val o = FileOutputStream(this)
        if (o is BufferedOutputStream) o else BufferedOutputStream(o)
    } catch (e: FileNotFoundException) {
        e.printStackTrace()
        null
    }

fun Closeable?.closeSafe() {
    // A null receiver does nothing; IOExceptions from close are printed, not rethrown.
    this?.run {
        try {
            close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}

fun File.copyToSafe(dest: File) : Boolean {
    try {
        val ins = FileInputStream(this)
        val out = try {
            FileOutputStream(dest)
        } catch (e: FileNotFoundException) {
            // Closes the already opened input before rethrowing, so the outer catch can report the
            // failure without leaving it open.
            ins.closeSafe()
            throw e
        }
        // copyToSafe closes both streams.
        return ins.copyToSafe(out)
    } catch (e: FileNotFoundException) {
        e.printStackTrace()
    }
    return false
}
