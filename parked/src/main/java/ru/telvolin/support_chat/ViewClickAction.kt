/*
 * Acts as a View click listener that emits the document's id as a DocumentClickEvent on
 * clickEvents.
 */
package ru.telvolin.support_chat

import android.view.View

class ViewClickAction(val item: Document, val viewModel: ClickableMessageViewHolder) :
    (View) -> Unit {
    override fun invoke(view: View) {
        viewModel.clickEvents.tryEmit(DocumentClickEvent(item.id))
    }
}
