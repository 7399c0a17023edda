/*
 * Resolves the MIME type of an attachment URI string. Content URIs ask the ContentResolver, file
 * URIs map the file extension through MimeTypeMap, and any other scheme gives null.
 */
package ru.telvolin.support_chat

import android.content.ContentResolver
import android.net.Uri
import android.webkit.MimeTypeMap

/**
 * Класс для получения mime-типа прикрепляемого файла.
 *
 * [uri] uri-путь.
 * [resolver] класс для работы с входным файлом.
 */
class MimeTypeLookup(private val uri: String, private val resolver: ChatFileUtils) {

    fun lookup(): String? {
        val file = Uri.parse(uri)
        // A string with no scheme, such as a bare path, parses with a null scheme and falls to the
        // else branch.
        return when (file.scheme) {
            ContentResolver.SCHEME_CONTENT -> resolver.context.contentResolver.getType(file)
            // A file URI with no last path segment, or a name whose getFileExtension gives null,
            // yields null.
            ContentResolver.SCHEME_FILE -> file.lastPathSegment?.let {
                val extension = it.getFileExtension()
                extension?.let { fileExtension ->
                    MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                        fileExtension
                    )
                }
            }
            else -> null
        }
    }
}
