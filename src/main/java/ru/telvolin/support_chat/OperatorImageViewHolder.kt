/*
 * Holds the views of an operator image message row and the helpers its binding code uses. If the
 * customizer defines an operator bubble background, it is applied to the attachment container
 * once, when the holder is created.
 */
package ru.telvolin.support_chat

import android.view.View
import kotlinx.coroutines.flow.MutableSharedFlow
import ru.telvolin.support_chat.publicapi.interfaces.ChatCustomizer

class OperatorImageViewHolder(
    itemView: View,
    internal val dateTimeHelper: ChatDateTimeHelper,
    internal val imageLoader: ChatImageLoader,
    internal val customizer: ChatCustomizer?,
    internal val imageClickFlow: MutableSharedFlow<Any>,
    internal val isCompact: Boolean
) : BaseViewHolder(itemView) {

    val binding = ItemImageMessageBinding.bind(itemView)

    init {
        customizer?.operatorBubbleBackground?.let { bgColor ->
            binding.attachmentContainer.setRoundedBackground(bgColor)
        }
    }
}
