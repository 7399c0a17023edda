package ru.telvolin.support_chat

import android.content.ContentResolver
import android.net.Uri
import java.io.File
import java.io.FileNotFoundException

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
