/*
 * Emits an open-file action for an operator image message on its view holder's image click flow
 * when clicked, but only once the file has a URL and its progress is complete.
 */
package ru.telvolin.support_chat

import android.view.View

class OperatorImageClickHandler(
    private val imageMessage: OperatorImageMessageItem,
    private val viewHolder: OperatorImageViewHolder
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        val attachmentData = this.imageMessage.attachmentInfo
        if (attachmentData.fileUrl != null && Progress.isComplete(attachmentData.progress)) {
            viewHolder.imageClickFlow.tryEmit(OpenFileAction(this.imageMessage.id, attachmentData.fileName, false))
        }
    }
}
