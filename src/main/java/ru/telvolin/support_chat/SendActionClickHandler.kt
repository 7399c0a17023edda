/*
 * Turns a tap on a document message into a click event. This happens only when the attachment has
 * a file URL and its progress is complete: a delivered message emits OpenAttachment and an
 * undelivered one emits RetryUpload.
 */
package ru.telvolin.support_chat

import android.view.View

class SendActionClickHandler(
    private val state: Document,
    private val eventHost: ClientDocumentViewHolder
) : (View) -> Unit {
    override fun invoke(view: View) {
        val info = state.attachmentInfo
        if (info.fileUrl != null && Progress.isComplete(info.progress)) {
            val event: AbstractBooleanCheck? = when (state.status) {
                MessageStatus.DELIVERED -> OpenAttachment(state.id, info.fileName, true)
                MessageStatus.NOT_DELIVERED -> RetryUpload(state.id)
                else -> null
            }
            // tryEmit never suspends, and when the flow cannot accept the event, the event is
            // dropped.
            if (event != null) eventHost.clickEventFlow.tryEmit(event)
        }
    }
}
