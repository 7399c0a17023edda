/*
 * Checks whether a named entry appears in an Android asset directory listing, and extracts the
 * file entries of a ZIP archive under a target folder. Both return false instead of throwing,
 * after printing the stack trace. unzip closes the archive stream through closeSafe whether
 * extraction succeeds or fails.
 */
package com.briletec.utils

import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

object FileUtils {


    fun assetFileExist(name: String): Boolean = assetFileExist("", name)

    fun assetFileExist(path: String, name: String)
            = try {
        // A null listing counts as not found, so the result is false rather than null.
        Utils.context.assets.list(path)?.contains(name) ?: false
    } catch (e: IOException) {
        e.printStackTrace()
        false
    }


    fun unzip(zipPath: String, folderPath: String): Boolean {
        val zipIs: ZipInputStream
        try {
            zipIs = ZipInputStream(BufferedInputStream(FileInputStream(zipPath), 8192))
        } catch (e: IOException) {
            e.printStackTrace()
            return false
        }

        try {
            val buffer = ByteArray(1024)
            var zEntry: ZipEntry?

            while (true) {
                // nextEntry moves the stream to the next entry's data; null means the archive is
                // exhausted and ends the loop normally.
                if ((zipIs.nextEntry.also { zEntry = it }) == null) break

                // Directory entries write nothing; folders are created when needed from each
                // file's parent.
                if (zEntry!!.isDirectory) continue

                val file = File("$folderPath/${zEntry!!.name}")
                // entries whose name leads outside the target folder are skipped
                if (!file.canonicalPath.startsWith(File(folderPath).canonicalPath + File.separator)) continue
                file.parentFile?.mkdirs()
                // read returns -1 at the end of the current entry, not the whole archive, so this
                // loop copies exactly one entry and overwrites any existing file.
                FileOutputStream(file).use { fos ->
                    do {
                        val count = zipIs.read(buffer)
                        if (count < 0) break
                        fos.write(buffer, 0, count)
                    } while (true)
                }
                zipIs.closeEntry()
            }
        } catch (e: IOException) {
            e.printStackTrace()
            // Files already extracted before the failure stay on disk.
            return false
        } finally {
            zipIs.closeSafe()
        }

        return true
    }
}
