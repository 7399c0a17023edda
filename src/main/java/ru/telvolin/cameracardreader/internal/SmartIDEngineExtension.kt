/*
 * Loads the first asset ending in .se from the given assets directory and returns its full content
 * as a byte array.
 */
package ru.telvolin.cameracardreader.internal

import android.content.Context
import java.io.ByteArrayOutputStream
import java.io.File

internal fun Context.getSEBundle(bundleDir: String): ByteArray {
    val fileName : String = (assets.list(bundleDir)?.firstOrNull {
        it.endsWith(".se")
    } ?: "")
    // An empty name means the listing was null or held no .se file; both cases throw a plain
    // Exception.
    if (fileName.isEmpty()) {
        throw (Exception("No configuration bundle found!"))
    }
    val fullName = bundleDir + File.separator + fileName
    val son = assets.open(fullName)
    val sedata = ByteArrayOutputStream()
    // Reads 65535-byte chunks until read returns -1; use closes the asset stream even if a read
    // throws.
    val buffer = ByteArray(0xFFFF)
    son.use {
        var len = son.read(buffer)
        while (len != -1) {
            sedata.write(buffer, 0, len)
            len = son.read(buffer)
        }
    }
    sedata.close()
    return sedata.toByteArray()
}
