/*
 * Holds a sent-attachment row's view binding, created once per holder, alongside the date helper,
 * click flow and image loader it was given.
 */
package ru.telvolin.support_chat

import android.view.View

import kotlinx.coroutines.flow.MutableSharedFlow

class ImageMessageViewHolder(itemView: View, internal val dateTimeHelper: ChatDateTimeHelper, internal val imageClickFlow: MutableSharedFlow<Any>, internal val imageLoader: ChatImageLoader) : BaseViewHolder(itemView) {

    val binding = SentAttachmentMessageBinding.bind(itemView)
}
