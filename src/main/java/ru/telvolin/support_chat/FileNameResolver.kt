/*
 * Finds a display name for a URI string: content URIs ask the ContentResolver, and file URIs use
 * the path.
 */
package ru.telvolin.support_chat

import android.provider.OpenableColumns
import androidx.core.net.toUri

class FileNameResolver(
    private val uriString: String,
    private val context: ChatFileUtils
) {
    @Suppress("IfThenToElvis")
    suspend fun resolveFileName(): String? = run {
        val uri = uriString.toUri()
        if (uri.scheme == "content") {
            // Reads DISPLAY_NAME from the first row; a null cursor or an empty result gives null,
            // and use closes the cursor.
            context.context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                } else {
                    null
                }
            }
        } else if (uri.scheme == "file") {
            uri.lastPathSegment
        } else {
            // Any other scheme, or no scheme at all, yields null.
            null
        }
    }
}
