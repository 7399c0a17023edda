/*
 * Compares two content URIs by hashing their bytes with MD5. areFilesEqual opens each non-null URI
 * through the context's content resolver on the IO dispatcher and passes the stream to computeMd5.
 * computeMd5 reads the stream in 8 KB chunks into one digest and returns a 32-character hex
 * string.
 */
package ru.telvolin.support_chat

import android.content.Context
import android.net.Uri

import java.io.IOException
import java.io.InputStream
import java.math.BigInteger
import java.security.MessageDigest

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChatFileProcessor(internal val context: Context,
                        private val dispatchers: DispatchersProvider,
                        internal val chatFileUtils: ChatFileUtils,
                        internal val dateTimeHelper: ChatDateTimeHelper) : ChatEventMarker3 {

    internal fun computeMd5(inputStream: InputStream): String {
        val md = MessageDigest.getInstance("MD5")
        val hashBytes = ByteArray(8192)

        while (true) {
            var bytesRead: Int
            try {
                if (inputStream.read(hashBytes).also { bytesRead = it } > 0) {
                    md.update(hashBytes, 0, bytesRead)
                    continue
                }
            } catch (e: IOException) {
                // An IOException partway through is rethrown unchecked, so areFilesEqual
                // propagates it instead of returning false.
                throw RuntimeException("Unable to process file for MD5", e)
            }

            // Left-pad the hex digest with zeros to 32 characters
            return String.format("%32s", BigInteger(1, md.digest()).toString(16)).replace(' ', '0')
        }
    }

    // Files are equal when the MD5 hashes of their contents match
    internal suspend fun areFilesEqual(uri1: Uri?, uri2: Uri?): Boolean {
        val file1md5 = if (uri1 != null) {
            withContext(Dispatchers.IO) {
                context.contentResolver.openInputStream(uri1)?.use { computeMd5(it) }
            }
        } else null
        val file2md5 = if (uri2 != null) {
            withContext(Dispatchers.IO) {
                context.contentResolver.openInputStream(uri2)?.use { computeMd5(it) }
            }
        } else null
        // Two null URIs, or two streams the resolver returned as null, compare equal because both
        // hashes are null.
        return file1md5 == file2md5
    }
}
