/*
 * Opens uri through the content resolver, returns reader.computeMd5 of that stream and closes it;
 * null if no stream opens.
 */
package ru.telvolin.support_chat

import android.net.Uri

class UriTextReaderCoroutine(
    private val reader: ChatFileProcessor,
    private val uri: Uri
) {

    fun read(): String? {
        val inputStream = reader.context.contentResolver.openInputStream(uri) ?: return null
        return inputStream.use { stream ->
            reader.computeMd5(stream)
        }
    }

}
