/*
 * Formats byte counts as localized size strings using decimal units of 1000, and builds attachment
 * captions from upload progress and size.
 */
package ru.telvolin.support_chat

import android.content.Context
import ru_telvolin.chat_domain.R

object FileSizeFormatter {

    fun formatFileSize(context: Context, size: Long): String {
        val resources = context.resources
        return when {
            // Anything under 1000 bytes, including zero or negative sizes, is shown as 1 in the
            // kilobyte string.
            size < 1000 ->
                resources.getString(R.string.chat_sdk_file_size_kilobytes, 1f)

            // For example, 2500 bytes passes 2.5 to the kilobyte string, and 2,500,000 bytes
            // reaches the megabyte branch as 2.5.
            size < 1_000_000 ->
                resources.getString(R.string.chat_sdk_file_size_kilobytes, size / 1000f)

            else ->
                resources.getString(R.string.chat_sdk_file_size_megabytes, size / 1_000_000f)
        }
    }

    fun formatAttachmentInfo(
        isUploading: Boolean,
        attachmentInfo: UploadedFileInfo,
        context: Context
    ): String =
        if (isUploading) {
            // With progress 40 and a known size, the result is "40% • " followed by the formatted
            // size. With no size, it is just "40%".
            val size = attachmentInfo.fileSize?.let {
                " • ${formatFileSize(context, it)}"
            }.orEmpty()
            "${attachmentInfo.progress}%$size"
        } else {
            // When not uploading, a null size yields an empty string.
            attachmentInfo.fileSize?.let {
                formatFileSize(context, it)
            }.orEmpty()
        }
}
