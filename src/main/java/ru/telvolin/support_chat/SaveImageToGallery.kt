/*
 * Copies a cached image file into the shared images collection through the MediaStore and returns
 * the display name it finally used. It first inserts a row for the name. If the name clashes, it
 * retries once with a timestamp appended. It then copies the file bytes into the new URI and
 * checks that the gallery copy matches the cache file. The handled failures come back as an
 * ErrorResult instead of being thrown.
 */
package ru.telvolin.support_chat

import android.content.ContentValues
import android.database.sqlite.SQLiteConstraintException
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import java.io.File
import java.io.FileNotFoundException
import kotlinx.coroutines.runInterruptible

@Suppress("ReturnCount")
class SaveImageToGallery(
    private val fileName: String,
    private val storage: ChatFileProcessor,
    private val file: File
) {
    suspend operator fun invoke(): ResultWrapper {
        // This local copy shadows the property, so the retry branch can change the name that is
        // returned on success.
        var fileName = fileName
        val resolver = storage.context.contentResolver

        val contentValues = ContentValues()
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
        // The MIME type comes from the file extension. If the name has no extension, or the
        // extension is unknown, null is stored.
        contentValues.put(
            MediaStore.MediaColumns.MIME_TYPE,
            storage.chatFileUtils.getFileExtension(fileName)
                ?.let { MimeTypeMap.getSingleton().getMimeTypeFromExtension(it) }
        )
        // RELATIVE_PATH is a column only from Android Q onward, so older versions skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            contentValues.put(
                MediaStore.MediaColumns.RELATIVE_PATH,
                Environment.DIRECTORY_PICTURES
            )
        }

        val imageUri = try {
            resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
        } catch (e: SQLiteConstraintException) {
            // A file with this name already exists: retry with a timestamped name
            val fileNameWithoutFormat = fileName.getFileNameBeforeDot()
            val suffix = storage.dateTimeHelper.getFormattedTime(
                storage.dateTimeHelper.currentTimeMillis(),
                "yyyyMMdd_HHmmss"
            )
            // The timestamp is appended straight after the part before the dot, with no separator,
            // and the extension is not added back. The MIME type set earlier stays the same.
            fileName = "$fileNameWithoutFormat$suffix"
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            try {
                // There is only one retry. Any exception from this second insert ends in an error
                // result.
                resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
            } catch (e: Exception) {
                return ErrorResult(
                    WrappedException(e)
                )
            }
        } catch (e: SecurityException) {
            return ErrorResult(
                WrappedException(e)
            )
        }

        // insert can return null without throwing, and that is treated as a failure as well.
        if (imageUri == null) {
            return ErrorResult(
                WrappedException(Exception("failed to upload file"))
            )
        }

        try {
            // runInterruptible lets cancellation of the coroutine interrupt the blocking copy. No
            // dispatcher is passed, so the copy runs in the caller's context.
            runInterruptible {
                CopyFileToUriAction(
                    cacheImageFile = file,
                    resolver = resolver,
                    imageUri = imageUri
                )()
            }

            val cacheImageUri = Uri.fromFile(file)
            // Success requires the gallery copy to match the cache file, as compared by
            // storage.areFilesEqual.
            val areFilesAreEqual = storage.areFilesEqual(imageUri, cacheImageUri)
            return if (areFilesAreEqual) {
                SuccessResult(fileName)
            } else {
                ErrorResult(
                    WrappedException(Exception("failed to upload file"))
                )
            }
        } catch (e: FileNotFoundException) {
            // A FileNotFoundException raised during the copy or the comparison becomes an error
            // result.
            return ErrorResult(
                WrappedException(e)
            )
        }
    }
}
