/*
 * Turns file error events into dialogs on the owning ChatFragment. Each error subtype picks
 * localized title and message strings. Size errors are shown through showMessageDialog, and
 * unsupported-type errors go to showFileTypeError or showFilesTypeError. The multi-file variants
 * join the file names into one string and switch to the plural title and text only when more than
 * one name is present. Any other event is ignored.
 */
package ru.telvolin.support_chat

import ru_telvolin.chat_domain.R

class FileErrorStateHandler(private val owner: ChatFragment) : Function1<EventSink, Unit> {
    override fun invoke(error: EventSink) {
        when (error) {
            is UploadErrorResult -> {
                val message = owner.getString(R.string.chat_sdk_message_image_size_error, error.fileName)
                val title = owner.getString(R.string.chat_sdk_title_file_error)
                owner.showMessageDialog(title, message)
            }
            is IncompressibleMultipleImages -> {
                // List.toString gives "[a.jpg, b.png]", and cutting from index 1 up to lastIndex
                // drops the brackets to leave "a.jpg, b.png"; an empty list "[]" yields an empty
                // string.
                val _filesList = error.fileNames.toString().substring(1, error.fileNames.toString().lastIndex)
                val title = if (error.fileNames.size > 1)
                    owner.getString(R.string.chat_sdk_title_multiple_files_error)
                else owner.getString(R.string.chat_sdk_title_file_error)
                // A single name such as [a.jpg] uses the one-file message with "a.jpg", while two
                // or more names pick the multiple-files text.
                val message = if (error.fileNames.size > 1)
                    owner.getString(R.string.chat_sdk_message_multiple_image_size_error, _filesList)
                else owner.getString(R.string.chat_sdk_message_image_size_error, _filesList)
                owner.showMessageDialog(title, message)
            }
            is UnsupportedType -> {
                owner.showFileTypeError(error.fileName)
            }
            is MultipleUnsupportedType -> owner.showFilesTypeError(error.fileNames)
            is TooBigSizeError -> {
                val message = owner.getString(R.string.chat_sdk_message_file_size_error, error.fileName)
                val title = owner.getString(R.string.chat_sdk_title_file_error)
                owner.showMessageDialog(title, message)
            }
            is MultipleFilesTooBig -> {
                val _filesList = error.fileNames.toString().substring(1, error.fileNames.toString().lastIndex)
                val title = if (error.fileNames.size > 1)
                    owner.getString(R.string.chat_sdk_title_multiple_files_error)
                else owner.getString(R.string.chat_sdk_title_file_error)
                val message = if (error.fileNames.size > 1)
                    owner.getString(R.string.chat_sdk_message_multiple_files_size_error, _filesList)
                else owner.getString(R.string.chat_sdk_message_file_size_error, _filesList)
                owner.showMessageDialog(title, message)
            }
            is UnsupportedFileType -> {
                owner.showFileTypeError(error.fileName)
            }
            is MultipleUnsupportedType2 -> owner.showFilesTypeError(error.fileNames)
            else -> Unit
        }
    }
}
