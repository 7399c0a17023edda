package com.briletec.requests

import java.io.FilterInputStream
import java.io.FilterOutputStream
import java.io.InputStream
import java.io.OutputStream

/** Counts the bytes read and reports them to the request's callback (mode 2, download). */
class ProgressInputStream private constructor(
    stream: InputStream,
    private val total: Long,
    private val request: Request
) : FilterInputStream(stream) {
    private var count = 0L

    override fun read(): Int = super.read().also { if (it >= 0) advance(1) }

    override fun read(b: ByteArray, off: Int, len: Int): Int =
        super.read(b, off, len).also { if (it > 0) advance(it.toLong()) }

    private fun advance(n: Long) {
        count += n
        request.reportProgress(2, count, total)
    }

    companion object {
        /** The stream itself when progress is off, else a counting wrapper. */
        fun create(stream: InputStream, total: Long, enabled: Boolean, request: Request): InputStream =
            if (enabled) ProgressInputStream(stream, total, request) else stream
    }
}

/** Counts the bytes written and reports them to the request's callback (mode 1, upload). */
class ProgressOutputStream private constructor(
    stream: OutputStream,
    private val total: Long,
    private val request: Request
) : FilterOutputStream(stream) {
    private var count = 0L

    override fun write(b: Int) {
        out.write(b)
        advance(1)
    }

    override fun write(b: ByteArray, off: Int, len: Int) {
        out.write(b, off, len)
        advance(len.toLong())
    }

    private fun advance(n: Long) {
        count += n
        request.reportProgress(1, count, total)
    }

    companion object {
        fun create(stream: OutputStream, total: Long, enabled: Boolean, request: Request): OutputStream =
            if (enabled) ProgressOutputStream(stream, total, request) else stream
    }
}
