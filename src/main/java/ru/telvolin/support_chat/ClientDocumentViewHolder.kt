package ru.telvolin.support_chat

import android.view.View
import kotlinx.coroutines.flow.MutableSharedFlow

/** Holds a client's document row; taps leave through [clickEventFlow]. */
class ClientDocumentViewHolder(
    itemView: View,
    internal val chatDateTimeHelper: ChatDateTimeHelper,
    internal val clickEventFlow: MutableSharedFlow<Any>,
) : BaseViewHolder(itemView) {

    val binding = ItemAttachmentBinding.bind(itemView)
}
