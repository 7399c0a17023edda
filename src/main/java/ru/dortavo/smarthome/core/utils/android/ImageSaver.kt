/*
 * Saves a bitmap as a JPEG in the shared Pictures collection and returns its location as a Uri. On
 * API 29 and above it inserts a pending MediaStore row, writes the JPEG into it, then clears the
 * pending flag. On older releases it writes a file under the public Pictures directory, optionally
 * in a subfolder, and asks the media scanner to index it.
 */
package ru.dortavo.smarthome.core.utils.android

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import javax.inject.Inject

import ru.dortavo.smarthome.core.utils.lang.onIO
import ru.dortavo.smarthome.core.utils.lang.onMain

import timber.log.Timber

class ImageSaver @Inject constructor(
    private val context: Context
) {

    suspend fun saveToGallery(
        bitmap: Bitmap,
        name: String,
        subFolderName: String?
    ) = onMain {
        // The extension is added here, so callers pass a bare name: "photo" is saved as
        // "photo.jpg".
        val displayName = "$name.jpg"

        // Q and above take the MediaStore path; older releases get a file Uri, or null when the
        // file branch fails.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            context.contentResolver.createMediaStorePicture(bitmap, displayName, subFolderName)
        } else {
            createExternalStoragePublicPicture(bitmap, displayName, subFolderName)?.let {
                Uri.fromFile(it)
            }
        }
    }

    suspend fun createExternalStoragePublicPicture(
        bitmap: Bitmap, name: String, subFolderName: String?
    ): File? {

        return createExternalStoragePublicPicture(
            action = {
                onIO {
                    FileOutputStream(it).use { stream ->
                        bitmap.compress(Bitmap.CompressFormat.JPEG, DEFAULT_COMPRESS_QUALITY, stream)
                    }
                }
            },
            name = name,
            subFolderName = subFolderName
        )
    }

    /**
     * The caller's action writes the bytes and returns true on success; the file is returned only
     * when it does, otherwise null.
     */
    suspend fun createExternalStoragePublicPicture(
        action: suspend (File) -> Boolean, name: String, subFolderName: String?
    ): File? {
        // Get the directory for the user's public pictures directory.
        val path =
            if (subFolderName == null) {
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            } else {
                File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), subFolderName)
            }

        val file = File(path, name)

        // An existing file is never overwritten; a name clash gives null.
        if (file.exists()) {
            return null
        }

        try {
            path.mkdirs()
            val written = action(file)
            scanMediaFile(file)
            if (written) {
                return file
            }
        } catch (e: IOException) {
            // Only IOException is caught; it is logged and null is returned below.
            Timber.w("ExternalStorage" , "Error writing $file", e)
        }
        return null
    }

    /**
     * scanFile returns at once; the callback logs the path and Uri once indexing ends.
     */
    fun scanMediaFile(file: File) {
        MediaScannerConnection.scanFile(
            context,
            arrayOf(file.toString()),
            null
        ) { path, uri ->
            Timber.i("ExternalStorage", "Scanned $path:")
            Timber.i("ExternalStorage", "-> uri=$uri")
        }
    }

    suspend fun ContentResolver.createMediaStorePicture(
        bitmap: Bitmap, name: String, subFolderName: String?
    ): Uri? {
        // Content URI of the images collection on the primary external storage volume.
        val contentUri = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
        val imageDetails = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, name)
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            // A null subFolderName leaves just the Pictures directory followed by a slash.
            put(
                MediaStore.Images.Media.RELATIVE_PATH,
                "${Environment.DIRECTORY_PICTURES}/${subFolderName ?: ""}"
            )
            // IS_PENDING set to 1 hides the row from other apps while the bytes are still being
            // written.
            put(MediaStore.Images.Media.IS_PENDING, 1)
        }
        // If the insert fails, null is returned before any stream is opened.
        val uri = insert(contentUri, imageDetails) ?: return null
        onIO {
            openOutputStream(uri)?.use { stream ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, DEFAULT_COMPRESS_QUALITY, stream)
            }
        }
        // Clear the pending flag so the image becomes visible to other apps.
        imageDetails.clear()
        imageDetails.put(MediaStore.Images.Media.IS_PENDING, 0)
        // The values were cleared first, so this update sends only IS_PENDING and leaves the other
        // columns as inserted.
        update(uri, imageDetails, null, null)
        return uri
    }

    private companion object {
        /**
         * JPEG quality on the 0 to 100 scale that Bitmap.compress takes, used by both save paths.
         */
        private const val DEFAULT_COMPRESS_QUALITY = 80
    }
}
