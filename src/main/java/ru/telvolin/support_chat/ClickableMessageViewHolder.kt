/*
 * A message list view holder bound to the attachment item layout. It keeps a date-time helper and
 * a chat click-event flow.
 */
package ru.telvolin.support_chat

import android.view.View
import kotlinx.coroutines.flow.MutableSharedFlow

class ClickableMessageViewHolder(
    itemView: View,
    private val chatDateTimeHelper: ChatDateTimeHelper,
    private val clickEventFlow: MutableSharedFlow<ChatEvent>
) : BaseViewHolder(itemView) {
    private val binding = ItemAttachmentBinding.bind(itemView)
}
