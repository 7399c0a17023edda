package ru.telvolin.support_chat

import android.net.Uri

class SupportLinkEmitter(private val viewModel: PhotoAttachViewModel) {
    suspend fun emit() {
        // The prepared file's content string is parsed into the attached Uri.
        val uri = Uri.parse(viewModel.preparePhotoUseCase.prepareFile().content)
        viewModel.events.tryEmit(UriAttachment2(uri))
    }
}
