package ru.telvolin.support_chat

import android.view.View

import kotlinx.coroutines.flow.MutableSharedFlow

class ImageMessageViewHolder(itemView: View, internal val dateTimeHelper: ChatDateTimeHelper, internal val clickEvents: MutableSharedFlow<ChatEventMarker>, internal val imageLoader: ChatImageLoader) : BaseViewHolder(itemView) {

    /**
     * Created once per holder, from the item view passed to the constructor.
     */
    val binding = SentAttachmentMessageBinding.bind(itemView)
}
