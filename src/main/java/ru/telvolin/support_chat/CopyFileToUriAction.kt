package ru.telvolin.support_chat

import android.content.ContentResolver
import android.net.Uri
import java.io.File
import java.io.FileInputStream

// Returns the number of copied bytes, or null when the target stream can't be opened.
internal fun copyFileToUriAction(file: File, resolver: ContentResolver, uri: Uri): () -> Long? = {
    FileInputStream(file).use { inputStream ->
        resolver.openOutputStream(uri)?.use { outputStream ->
            inputStream.copyTo(outputStream)
        }
    }
}
