/*
 * Copies the content behind a content or file URI through the owner's processStream and wraps the
 * returned URI in a CacheUri. Any other scheme yields null.
 */
package ru.telvolin.support_chat

import android.content.ContentResolver
import android.net.Uri
import java.io.File
import java.io.FileInputStream

class ReadUriStreamLambda(
    private val uriString: String,
    private val owner: ChatFileUtils,
    private val fileName: String,
) {
    suspend operator fun invoke(): CacheUri? {
        val uri = Uri.parse(uriString)
        val copiedUri = when (uri.scheme) {
            ContentResolver.SCHEME_CONTENT -> {
                // openInputStream can return null, which makes the whole result null. use closes
                // the stream once copying finishes.
                owner.context.contentResolver.openInputStream(uri)?.use {
                    owner.processStream(fileName = fileName, inputStream = it)
                }
            }

            ContentResolver.SCHEME_FILE -> {
                // A file URI without a path returns null at once.
                val file = File(uri.path ?: return null)
                FileInputStream(file).use { inputStream ->
                    owner.processStream(fileName, inputStream)
                }
            }

            else -> return null
        }
        return copiedUri?.let { CacheUri(uri = it) }
    }
}
