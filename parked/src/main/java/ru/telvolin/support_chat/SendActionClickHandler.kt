package ru.telvolin.support_chat

import android.view.View

class SendActionClickHandler(
    private val state: ClientDocumentAttachmentItem,
    private val eventHost: ClientDocumentViewHolder
) : (View) -> Unit {
    override fun invoke(view: View) {
        val info = state.attachmentInfo
        // Clicks do nothing until the file has a URL and its progress is complete.
        if (info.fileUrl != null && info.progress.isComplete()) {
            // A sent message opens the file and a failed one retries the upload. Any other status
            // emits no event.
            val event: AttachmentClickEvent? = when (state.status) {
                MessageSendStatus.SENT -> OpenAttachment(state.id, info.fileName, true)
                MessageSendStatus.ERROR -> RetryUpload(state.id)
                else -> null
            }
            if (event != null) eventHost.clickEventFlow.tryEmit(event)
        }
    }
}
