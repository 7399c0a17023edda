package ru.telvolin.support_chat

import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import java.io.File
import java.util.UUID
import ru.telvolin.support_chat.helpers.ChatFileProvider

public class ChatFileUriCreator(
    val fileStorage: ChatFileUtils,
    val fileExtension: String
) {


    internal suspend fun createUri(): ContentUri {
        // A random UUID name keeps each file unique in the cache directory. The extension is kept
        // so the MIME type can be derived from it.
        val destFile = File(
            fileStorage.cacheDir,
            "${UUID.randomUUID()}.$fileExtension"
        )

        // Creates the directory if needed and leaves an empty file to be written later.
        destFile.parentFile!!.mkdirs()
        destFile.createNewFile()

        val mimeType: String = destFile.name.let {
            val ext = FileNameUtils.getFileExtension(it)
            val type = if (ext != null) {
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext)
            } else {
                null
            }
            // A missing or unknown extension falls back to the generic binary type.
            type ?: "application/octet-stream"
        }

        // The MIME type is carried as a mimeType query parameter on the content URI.
        val uri = ChatFileProvider.providerAuthority?.let {
            FileProvider.getUriForFile(
                fileStorage.context,
                it, destFile
            )
                .buildUpon()
                .appendQueryParameter("mimeType", mimeType)
                .build()
        }
        return ContentUri(uri.toString())
    }
}
