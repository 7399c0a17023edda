package ru.telvolin.support_chat

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import java.io.BufferedInputStream
import java.io.File
import java.io.InputStream
import kotlinx.coroutines.withContext
import ru.telvolin.support_chat.helpers.ChatFileProvider

@Suppress("TooManyFunctions")
class ChatFileUtils(
    internal val context: Context,
    private val dispatchersProvider: DispatchersProvider
) {

    private val cacheFileProvider by lazy(ChatCacheFileProvider(this))
    internal val cacheDirectory: File by lazy(CacheDirectoryProvider(this))
    private val tempDirectory by lazy(TempDirProvider(this))

    /**
     * True only for more than one decoded frame. If the resolver returns no stream, the result is
     * false.
     */
    private fun isAnimatedGif(uri: Uri): Boolean {
        return context.contentResolver.openInputStream(uri)?.use { inputStream ->
            val bufferedInputStream = if (inputStream is BufferedInputStream) {
                inputStream
            } else {
                // Unbuffered streams get an 8 * 1024 = 8192 byte buffer for frame counting.
                BufferedInputStream(inputStream, GIF_MARKER_BUFFER_SIZE_BYTES)
            }
            BitmapUtils.countGifFrames(bufferedInputStream) > 1
        } ?: false
    }

    /**
     * File and content-resolver work runs on the IO dispatcher, so callers may start on the main
     * thread.
     */
    suspend fun getContentUri(fileName: String) = withContext(dispatchersProvider.getIO()) {
        ChatFileUriCreator(fileName).content
    }

    suspend fun deleteContentUri(uri: String?) = withContext(dispatchersProvider.getIO()) {
        ContentUriDeleter(uri)
    }

    /**
     * Returns the cache URI only if the file already exists in the cache directory, otherwise
     * null.
     */
    suspend fun getCachedUri(fileName: String?): String? {
        val (file, cacheUri) = createCacheFile(fileName)
        return if (withContext(dispatchersProvider.getIO()) {
                FileExistsCheck(file)
            }
        ) {
            cacheUri.cache
        } else {
            null
        }
    }

    suspend fun getFileSize(uri: String) = withContext(dispatchersProvider.getIO()) {
        FileSizeLoader(uri)
    }

    suspend fun isImageFile(fileName: String) = withContext(dispatchersProvider.getIO()) {
        MimeTypeLookup(fileName)?.startsWith("image/") ?: false
    }

    suspend fun checkMimeType(
        uri: String,
        check: (FileType) -> Boolean
    ): Boolean {
        val mimeType = withContext(dispatchersProvider.getIO()) {
            MimeTypeLookup(uri)
        }
        // Returns false if the MIME type, its extension or the matching FileType is unknown. check
        // runs only when all three resolve.
        return mimeType?.let { mimeTypeNotNull ->
            MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeTypeNotNull)?.let { extension ->
                FileType.fromExtension(extension)?.let { fileType ->
                    check(fileType)
                }
            }
        } ?: false
    }

    suspend fun cacheUriStream(fileName: String, uri: String) =
        withContext(dispatchersProvider.getIO()) {
            ReadUriStreamLambda(uri, fileName)?.cache
        }

    suspend fun copyStreamToCache(fileName: String, inputStream: InputStream) =
        withContext(dispatchersProvider.getIO()) {
            CopyStreamToCacheLambda(cacheUri = fileName, inputStream = inputStream).cache
        }

    suspend fun loadImageAttachment(fileNameToGet: String?, name: String) =
        withContext(dispatchersProvider.getIO()) {
            ImageAttachmentLoader(fileNameToGet, name)?.cache
        }

    suspend fun resolveFileName(uri: String) = withContext(dispatchersProvider.getIO()) {
        FileNameResolver(uri)
    }

    /**
     * HEIF and HEIC names keep the part before the dot and take the JPEG extension. The extension
     * must equal FileType.toString() exactly.
     */
    suspend fun getNormalizedFileName(uri: String) = resolveFileName(uri)?.let { fileName ->
        when (fileName.getFileExtension()) {
            FileType.HEIF.toString(), FileType.HEIC.toString() ->
                fileName.getFileNameBeforeDot() + "." + FileType.JPEG.toString()

            else -> fileName
        }
    }

    /**
     * Returns an empty string when the name or its extension cannot be resolved.
     */
    suspend fun getFileExtension(uri: String) = resolveFileName(uri)?.getFileExtension() ?: ""

    fun createCacheFile(fileName: String?): Pair<File, CacheUri> {
        // fileName must be non-null, because File(File, String) throws NullPointerException on a
        // null child.
        val file = File(cacheDirectory, fileName)
        val cache = Uri.fromFile(file).toString()
        return file to CacheUri(cache)
    }

    fun createSharingFile(
        fileName: String,
        uri: String,
        fromCache: Boolean
    ): SharingFile {
        // A missing or unrecognised extension falls back to the generic binary type.
        val mimeType = fileName.getFileExtension()?.let {
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(it)
        } ?: "application/octet-stream"
        // uri must have a path, or path!! throws NullPointerException.
        val file = File(Uri.parse(uri).path!!)
        // The MIME type is carried as a query parameter on the FileProvider URI.
        val content = ChatFileProvider.providerAuthority?.let { authority ->
            FileProvider.getUriForFile(context, authority, file)
                .buildUpon().appendQueryParameter("mimeType", mimeType).build()
        }.toString()
        return SharingFile(content, mimeType, fromCache)
    }

    /**
     * Returns false when there is no extension or it maps to no FileType.
     */
    inline fun checkFileTypeFromName(
        fileName: String,
        crossinline check: (FileType) -> Boolean
    ): Boolean = fileName.getFileExtension()?.let { extension ->
        FileType.fromExtension(extension)?.let { fileType ->
            check(fileType)
        }
    } ?: false

    companion object {
        private const val GIF_MARKER_BUFFER_SIZE_BYTES = 8 * 1024
    }
}
