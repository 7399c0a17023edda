package ru.telvolin.nfccardreader.external

import java.io.Closeable
import java.io.IOException

internal object IOUtils {
    /** Closes [closeable], ignoring a null and any IOException. */
    fun closeQuietly(closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (_: IOException) {
        }
    }
}
