/*
 * Reads a size for a URI string: content URIs go through the content resolver, file URIs through
 * the file itself, and other schemes give null.
 */
package ru.telvolin.support_chat

import android.net.Uri
import java.io.File

class FileSizeLoader(private val uriString: String, private val app: ChatFileUtils) {
    suspend operator fun invoke(): Long? {
        val parse = Uri.parse(uriString)
        return when (parse.scheme) {
            "content" -> {
                app.context.contentResolver.getFileSize(parse)
            }
            "file" -> {
                val path = parse.path
                if (path != null) {
                    // File.length gives 0, not null, when the file does not exist.
                    File(path).length()
                } else {
                    return null
                }
            }
            else -> null
        }
    }
}
