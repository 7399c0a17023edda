package ru.telvolin.support_chat

import android.content.ContentResolver
import android.net.Uri
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException

// Returns the number of copied bytes, or null when the target stream can't be opened.
internal fun copyFileToUriAction(file: File, resolver: ContentResolver, uri: Uri): () -> Long? = {
    FileInputStream(file).use { inputStream ->
        resolver.openOutputStream(uri)?.use { outputStream ->
            inputStream.copyTo(outputStream)
        }
    }
}

/** Copies [cacheImageFile] into the content at [imageUri]; blocking. */
class CopyFileToUriAction(
    private val cacheImageFile: File,
    private val resolver: ContentResolver,
    private val imageUri: Uri
) {
    operator fun invoke() {
        val output = resolver.openOutputStream(imageUri) ?: throw FileNotFoundException("no output for $imageUri")
        output.use { out -> cacheImageFile.inputStream().use { it.copyTo(out) } }
    }
}
