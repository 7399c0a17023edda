/*
 * Handles the chat's attachment files: copying streams into a cache directory, resolving names,
 * sizes and MIME types, and building content uris for sharing. Most suspend methods switch to the
 * IO dispatcher and delegate to a helper object constructed with this instance. Cached files are
 * addressed by name under cacheDirectory: createCacheFile maps a name to a File and file uri,
 * processStream writes there and clearFilePaths empties it.
 */
package ru.telvolin.support_chat

import android.content.ContentResolver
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

    /**
     * Each directory is produced by its provider object on first read and then kept; the providers
     * are given this instance.
     */
    internal val cacheDir by lazy(ChatCacheFileProvider(this))
    internal val cacheDirectory: File by lazy(CacheDirectoryProvider(this))
    private val tempDirectory by lazy(TempDirProvider(this))

    private fun isAnimatedGif(uri: Uri): Boolean {
        // A null stream from the resolver yields false; use closes the opened stream whatever the
        // result.
        return context.contentResolver.openInputStream(uri)?.use { inputStream ->
            val bufferedInputStream = if (inputStream is BufferedInputStream) {
                inputStream
            } else {
                // Only an unbuffered stream is wrapped, with an 8 KiB buffer; more than one
                // counted frame means animated.
                BufferedInputStream(inputStream, GIF_MARKER_BUFFER_SIZE_BYTES)
            }
            BitmapUtils.countGifFrames(bufferedInputStream) > 1
        } ?: false
    }

    suspend fun getContentUri(fileName: String) = withContext(dispatchersProvider.getIO()) {
        ChatFileUriCreator(this@ChatFileUtils, fileName).createUri().content
    }

    suspend fun deleteContentUri(uri: String?) = withContext(dispatchersProvider.getIO()) {
        ContentUriDeleter(uri, this@ChatFileUtils)()
    }

    suspend fun getCachedUri(fileName: String?): String? {
        // Builds only the path and uri; the file's existence is checked on IO, so a name never
        // cached returns null.
        val (file, cacheUri) = createCacheFile(fileName)
        return if (withContext(dispatchersProvider.getIO()) {
                file.exists()
            }
        ) {
            cacheUri.uri
        } else {
            null
        }
    }

    suspend fun getFileSize(uri: String) = withContext(dispatchersProvider.getIO()) {
        FileSizeLoader(uri, this@ChatFileUtils)()
    }

    suspend fun isImageFile(fileName: String) = withContext(dispatchersProvider.getIO()) {
        MimeTypeLookup(fileName, this@ChatFileUtils).lookup()?.startsWith("image/") ?: false
    }

    suspend fun checkMimeType(
        uri: String,
        check: (FileType) -> Boolean
    ): Boolean {
        val mimeType = withContext(dispatchersProvider.getIO()) {
            MimeTypeLookup(uri, this@ChatFileUtils).lookup()
        }
        // Maps the MIME type to an extension and then to a FileType; if any step finds nothing the
        // result is false and check is not called.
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
            ReadUriStreamLambda(uri, this@ChatFileUtils, fileName)()?.uri
        }

    suspend fun copyStreamToCache(fileName: String, inputStream: InputStream) =
        withContext(dispatchersProvider.getIO()) {
            processStream(fileName, inputStream)
        }

    suspend fun loadImageAttachment(fileNameToGet: String, name: String) =
        withContext(dispatchersProvider.getIO()) {
            ImageAttachmentLoader(this@ChatFileUtils, fileNameToGet, name).load()?.uri
        }

    suspend fun resolveFileName(uri: String) = withContext(dispatchersProvider.getIO()) {
        FileNameResolver(uri, this@ChatFileUtils).resolveFileName()
    }

    /**
     * Names whose extension equals the HEIF or HEIC FileType text keep the part before the dot and
     * get the JPEG FileType text as extension; other names, and a null name, pass through
     * unchanged.
     */
    suspend fun getNormalizedFileName(uri: String) = resolveFileName(uri)?.let { fileName ->
        when (fileName.getFileExtension()) {
            FileType.HEIF.toString(), FileType.HEIC.toString() ->
                fileName.getFileNameBeforeDot() + "." + FileType.JPEG.toString()

            else -> fileName
        }
    }

    /**
     * Empty when the name cannot be resolved or has no extension.
     */
    suspend fun getFileExtension(uri: String) = resolveFileName(uri)?.getFileExtension() ?: ""

    fun createCacheFile(fileName: String?): Pair<File, CacheUri> {
        // Nothing is created on disk; the uri is the file scheme form of that path.
        val file = File(cacheDirectory, fileName)
        val cache = Uri.fromFile(file).toString()
        return file to CacheUri(cache)
    }

    fun createSharingFile(
        fileName: String,
        uri: String,
        fromCache: Boolean
    ): SharingFile {
        // The MIME type comes from the name's extension, with application/octet-stream when there
        // is no extension or the type map does not know it.
        val mimeType = fileName.getFileExtension()?.let {
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(it)
        } ?: "application/octet-stream"
        val file = File(Uri.parse(uri).path!!)
        // The shared uri is the FileProvider content uri for the file with the MIME type appended
        // as a mimeType query parameter.
        val content = ChatFileProvider.providerAuthority?.let { authority ->
            FileProvider.getUriForFile(context, authority, file)
                .buildUpon().appendQueryParameter("mimeType", mimeType).build()
        }.toString()
        return SharingFile(content, mimeType, fromCache)
    }

    /**
     * Decides from the name's extension alone, with no IO, so unlike checkMimeType it need not
     * suspend.
     */
    inline fun checkFileTypeFromName(
        fileName: String,
        crossinline check: (FileType) -> Boolean
    ): Boolean = fileName.getFileExtension()?.let { extension ->
        FileType.fromExtension(extension)?.let { fileType ->
            check(fileType)
        }
    } ?: false

    /** Copies the stream into the cache file of that name and gives that file's uri. */
    internal fun processStream(fileName: String?, inputStream: InputStream?): String? {
        val (file, cacheUri) = createCacheFile(fileName)
        // Parent directories are created first so the write does not fail on a missing cache
        // directory; any existing content is replaced, and a null input leaves an empty file.
        file.parentFile?.mkdirs()
        file.outputStream().use { out -> inputStream?.copyTo(out) }
        return cacheUri.uri
    }

    /** [processStream] with the result as a [CacheUri]. */
    internal fun storeStream(fileName: String, inputStream: InputStream): CacheUri? =
        processStream(fileName, inputStream)?.let(::CacheUri)

    /** Only content and file uris can be read as attachments. */
    internal fun isValidFile(path: String): Boolean =
        Uri.parse(path).scheme.let { it == ContentResolver.SCHEME_CONTENT || it == ContentResolver.SCHEME_FILE }

    internal suspend fun removeFile(path: String) = deleteContentUri(path)

    /** Deletes the files the chat cached (attachments and their temporary copies). */
    internal fun clearFilePaths() {
        // Each entry is deleted recursively while the directory itself stays; a missing directory
        // gives null, so nothing happens.
        cacheDirectory.listFiles()?.forEach { it.deleteRecursively() }
    }

    /** An animated GIF is sent as it is, since compressing it would keep only its first frame. */
    internal fun canStreamDirectly(uri: Uri): Boolean = isAnimatedGif(uri)

    companion object {
        private const val GIF_MARKER_BUFFER_SIZE_BYTES = 8 * 1024

        /** Whether the name's extension is one of [types] (false without an extension or for an unknown one). */
        fun matchesExtension(fileName: String?, types: Collection<FileType>): Boolean =
            fileName?.getFileExtension()?.let(FileType::fromExtension)?.let { it in types } ?: false
    }
}
