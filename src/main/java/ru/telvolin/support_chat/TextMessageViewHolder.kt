/*
 * View holder for a chat message row that binds its view with ItemFileMessageBinding and keeps the
 * injected helpers, the click flow and the isEnabled flag as internal fields. At construction it
 * applies the customizer's operator bubble background to the attachment container, but only when
 * one is set.
 */
package ru.telvolin.support_chat

import android.view.View
import kotlinx.coroutines.flow.MutableSharedFlow
import ru.telvolin.support_chat.publicapi.interfaces.ChatCustomizer

class TextMessageViewHolder(
    itemView: View,
    internal val chatDateTimeHelper: ChatDateTimeHelper,
    internal val imageLoader: ChatImageLoader,
    internal val customizer: ChatCustomizer?,
    internal val clickEventFlow: MutableSharedFlow<Any>,
    internal val isEnabled: Boolean
) : BaseViewHolder(itemView) {

    internal val binding = ItemFileMessageBinding.bind(itemView)

    init {

        customizer?.operatorBubbleBackground?.let {
            binding.attachmentContainer.setRoundedBackground(it)
        }
    }

}
