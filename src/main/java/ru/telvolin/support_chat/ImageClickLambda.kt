/*
 * Click handler for an image message. It acts only once the attachment has a file URL and complete
 * progress, then maps the status ordinal to an action and emits it on the holder's imageClickFlow.
 */
package ru.telvolin.support_chat

import android.view.View

class ImageClickLambda(
    private val item: ImageMessage,
    private val holder: ImageMessageViewHolder,
) : (View) -> Unit {

    override fun invoke(view: View) {
        val attachment = item.attachmentInfo
        val ready = attachment.fileUrl != null && Progress.isComplete(attachment.progress)
        if (!ready) return

        // Ordinals 1 and 2 are the only ones that give an action; any other status ignores the
        // click.
        val action = when (item.status.ordinal) {
            1 -> OpenFileAction(item.id, attachment.fileName, true)
            2 -> RetryUpload2(item.id)
            else -> null
        }
        if (action != null) {
            holder.imageClickFlow.tryEmit(action)
        }
    }
}
