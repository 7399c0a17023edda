package ru.telvolin.support_chat

import android.view.View

class ImageClickLambda(
    private val item: ImageMessage,
    private val holder: ImageMessageViewHolder,
) : (View) -> Unit {

    override fun invoke(view: View) {
        val attachment = item.attachmentInfo
        // Clicks do nothing until the image has a URL and its progress is complete.
        val ready = attachment.fileUrl != null && Progress.isComplete(attachment.progress)
        if (!ready) return

        // A delivered image opens and an undelivered one retries the upload (as for documents).
        // Any other status emits nothing.
        val action = when (item.status) {
            MessageStatus.DELIVERED -> OpenFileAction(item.id, attachment.fileName, true)
            MessageStatus.NOT_DELIVERED -> RetryUpload2(item.id)
            else -> null
        }
        if (action != null) {
            holder.imageClickFlow.tryEmit(action)
        }
    }
}
