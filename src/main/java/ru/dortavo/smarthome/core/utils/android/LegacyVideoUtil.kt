/*
 * Copies an existing video file into the shared Movies collection and returns a Uri to the copy.
 * createPublicVideo picks the file name, then on Android Q and later writes through MediaStore; on
 * older versions it copies into the public Movies directory and asks the media scanner to index
 * the new file. getExternalMoviesDir is separate: it gives the app-specific Movies path.
 */
package ru.dortavo.smarthome.core.utils.android

import android.content.ContentValues
import android.content.Context
import android.icu.text.SimpleDateFormat
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore

import androidx.annotation.RequiresApi

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Date
import java.util.Locale

import timber.log.Timber

/**
 * Yields an empty string instead of null when getExternalFilesDir returns null, so callers must
 * check for an empty path.
 */
fun getExternalMoviesDir(context: Context): String =
    context.getExternalFilesDir(Environment.DIRECTORY_MOVIES)?.path ?: ""

/**
 * Copies the video at [sourcePath] to the public Movies folder, inside [subFolderName].
 * @param sourcePath path of the source video
 * @return the uri of the copied video, or null if it could not be copied
 */
fun createPublicVideo(context: Context, sourcePath: String, subFolderName: String, name: String? = null): Uri? {
    val dateObj = Date()
    // The timestamp only resolves to the second, so two calls in the same second without a name
    // produce the same default file name, and the pre-Q path then returns null because that file
    // already exists.
    val imageDate: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(dateObj)
    val picName = name ?: "${subFolderName}_${imageDate}.mp4"
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        createMediaStoreVideo(context, File(sourcePath), picName, subFolderName)
    } else {
        // MediaStore already hands back a content Uri; only the file-path branch needs wrapping as
        // a file Uri.
        createExternalStorageVideo(context, File(sourcePath), picName, subFolderName)?.let { picFile ->
            Uri.fromFile(picFile)
        }
    }
}

@Suppress("Deprecation")
fun createExternalStorageVideo(
    context: Context,
    sourceFile: File,
    name: String,
    subFolderName: String?
): File? {
    var vidsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)
    // With a null subFolderName the video goes straight into the Movies directory.
    subFolderName?.let { vidsDir = File(vidsDir, subFolderName) }
    val vidFile = File(vidsDir, name)

    // An existing file is never overwritten; the caller gets null instead.
    if (vidFile.exists()) return null
    // File should not exist.

    try {
        vidsDir.mkdirs()
        // A missing source file or a failed write surfaces as an IOException subtype and is caught
        // below.
        sourceFile.copyTo(vidFile)

        // Tell the media scanner about the new file so that it is
        // immediately available to the user.
        MediaScannerConnection.scanFile(
            context, arrayOf(vidFile.toString()), null
        ) { path, uri ->
            Timber.i("ExternalStorage", "Scanned $path:")
            // The scan completes asynchronously, so the file is returned before this callback
            // runs.
            Timber.i("ExternalStorage", "-> uri=$uri")
        }
        return vidFile
    } catch (e: IOException) {
        Timber.w("ExternalStorage", "Error writing $vidFile", e)
    }
    return null
}

@RequiresApi(Build.VERSION_CODES.Q)
fun createMediaStoreVideo(
    context: Context,
    sourceFile: File,
    name: String,
    subFolderName: String?
): Uri? {
    // IS_PENDING set to 1 keeps the entry hidden from other apps while its bytes are still being
    // written.
    val picValues = ContentValues().apply {
        put(MediaStore.MediaColumns.DISPLAY_NAME, name)
        put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
        // A null subFolderName gives a path of just the Movies directory followed by a slash.
        put(MediaStore.MediaColumns.RELATIVE_PATH, "${Environment.DIRECTORY_MOVIES}/${subFolderName.orEmpty()}")
        put(MediaStore.MediaColumns.IS_PENDING, 1)
    }
    val collection = MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
    val contentResolver = context.contentResolver
    // If insert fails it returns null, so nothing is copied and the function returns null.
    return contentResolver.insert(collection, picValues)?.also { uri ->
        try {
            (contentResolver.openFileDescriptor(uri, "w", null) ?: return null).use { pfd ->
                sourceFile.inputStream().use { it.copyTo(FileOutputStream(pfd.fileDescriptor)) }
            }
        } catch (e: IOException) {
            Timber.w(e, "createMediaStoreVideo: live state rec: ")
            // Removes the half-written row so no empty pending entry is left behind.
            contentResolver.delete(uri, null, null)
            return null
        }
        // Pending is cleared once the copy has succeeded, and the uri is returned.
        picValues.clear()
        picValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
        contentResolver.update(uri, picValues, null, null)
    }
}
