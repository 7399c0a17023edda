package ru.telvolin.support_chat

import android.view.View

class ViewClickHandler2(
    private val imageMessage: ImageMessage2,
    private val viewHolder: OperatorImageViewHolder
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        val attachmentData = this.imageMessage.attachmentInfo
        // Clicks do nothing until the file URL exists and the download progress is complete.
        if (attachmentData.fileUrl != null && ChatMessageStatusUtil.isComplete(attachmentData.progress)) {
            viewHolder.clickEvents.tryEmit(OpenFileAction(this.imageMessage.messageId, attachmentData.fileName, false))
        }
    }
}
