/*
 * Validates each picked content URI as an image or a document, reports unsupported and oversized
 * files to the UI by resolved name, then sends only the valid files.
 */
package ru.telvolin.support_chat

import android.net.Uri

suspend fun collectStatuses(
    inputUris: List<ContentUri>,
    viewModel: ChatViewModel
) {
    // Duplicate URIs collapse into one map entry, so each file is reported and sent at most once.
    val map = inputUris.associateWith { uri ->
        if (viewModel.chatFileUtils.isImageFile(uri.content)) {
            viewModel.validateImageFileUseCase.validateFile(FileUri2(uri.content))
        } else {
            viewModel.validateDocumentUseCase.validate(UriHolder(uri.content))
        }
    }
    // Results of any other type are neither reported nor sent.
    val validFileList = map.filter { it.value is ValidFileResult }.keys
    val fileList = map.filter { it.value is TooBigSizeError }.keys
    val unsupportedFileList = map.filter { it.value is UnsupportedType }.keys
    if (unsupportedFileList.isNotEmpty()) {
        viewModel.uiEvents.emit(
            MultipleUnsupportedType(unsupportedFileList.mapNotNull { viewModel.chatFileUtils.resolveFileName(it.content) })
        )
    }
    if (fileList.isNotEmpty()) {
        viewModel.uiEvents.emit(
            MultipleFilesTooBig(fileList.mapNotNull { viewModel.chatFileUtils.resolveFileName(it.content) })
        )
    }
    // Runs after both error events, even with an empty list.
    viewModel.sendFilesFromDevice(validFileList.map { Uri.parse(it.content) })
}
