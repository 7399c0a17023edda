/*
 * Emits a retry-upload event carrying the image message's id whenever the view is clicked.
 */
package ru.telvolin.support_chat

import android.view.View

class ClickEventLambda(private val item: ImageMessage, private val holder: ImageMessageViewHolder) :
    Function1<View, Unit> {
    override fun invoke(view: View) {
        holder.imageClickFlow.tryEmit(RetryUpload2(item.id))
    }
}
