/*
 * Deletes a file shared through ChatFileProvider, given its URI string, and reports whether any
 * row was removed. URIs with another scheme or authority are left alone and yield false.
 */
package ru.telvolin.support_chat

import android.content.ContentResolver
import android.net.Uri
import ru.telvolin.support_chat.helpers.ChatFileProvider

class ContentUriDeleter(
    private val uriString: String?,
    private val contextHolder: ChatFileUtils
) {

    suspend operator fun invoke(): Boolean {
        val uri = Uri.parse(uriString)
        if (uri.scheme != ContentResolver.SCHEME_CONTENT) return false

        return when (uri.authority) {
            ChatFileProvider.providerAuthority -> {
                contextHolder.context.contentResolver.delete(
                    uri,
                    null,
                    null
                ) > 0
            }
            else -> false
        }
    }
}
