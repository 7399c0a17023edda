package ru.telvolin.support_chat

import android.view.View

import kotlinx.coroutines.flow.MutableSharedFlow

class ImageMessageViewHolder(itemView: View, private val dateTimeHelper: ChatDateTimeHelper, private val clickEvents: MutableSharedFlow<ChatEventMarker>, private val imageLoader: ChatImageLoader) : BaseViewHolder(itemView) {

    /**
     * Created once per holder, from the item view passed to the constructor.
     */
    val binding = SentAttachmentMessageBinding.bind(itemView)
}
