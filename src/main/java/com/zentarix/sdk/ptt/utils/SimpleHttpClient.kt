package com.zentarix.sdk.ptt.utils

import com.zentarix.sdk.logger.abstraction.Logger
import java.io.IOException
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL

/** A streaming HTTP request: the body is written piece by piece, then the answer is read. */
class SimpleHttpClient(private val url: URL, private val log: Logger) {
    private var method = "GET"
    private var chunked = false

    fun method(method: String): SimpleHttpClient = apply { this.method = method }

    fun transferEncoding(encoding: String): SimpleHttpClient = apply { chunked = encoding.equals("chunked", true) }

    /** Opens the connection; the body is then sent through the session. */
    @Throws(IOException::class)
    fun execute(): HttpClientSession {
        val connection = url.openConnection() as HttpURLConnection
        connection.requestMethod = method
        connection.doOutput = method != "GET"
        if (chunked) connection.setChunkedStreamingMode(0)
        connection.setRequestProperty("Content-Type", "application/octet-stream")
        log.debug("$method $url")
        return HttpClientSession(connection, if (connection.doOutput) connection.outputStream else null)
    }

    class HttpClientSession internal constructor(
        private val connection: HttpURLConnection,
        private val output: OutputStream?,
    ) {
        /** Sends [data] as the next piece of the body; returns its size. */
        @Throws(IOException::class)
        fun writeChunk(data: ByteArray): Int {
            val out = output ?: throw IOException("request has no body")
            out.write(data)
            out.flush()
            return data.size
        }

        /** Ends the body. */
        @Throws(IOException::class)
        fun writeChunkEnd() {
            output?.close()
        }

        /** The server's answer text (the error text when it refused). */
        @Throws(IOException::class)
        fun finish(): String = try {
            val code = connection.responseCode
            val stream = if (code in 200..299) connection.inputStream else connection.errorStream
            stream?.bufferedReader()?.use { it.readText() }.orEmpty()
        } finally {
            connection.disconnect()
        }
    }
}
