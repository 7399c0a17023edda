/*
 * Binds an incoming text message to a chat list row and turns touches on its text into events on
 * shared flows. The tap listener is registered once in init, while bindMessage stores the message,
 * sets avatar, name, time and visibility, and replaces the long-press listener. Taps emit the
 * current message paired with false, long presses emit its text for copying, and strings from the
 * bubble's callback go to linkClicksFlow. Every emit uses tryEmit, so a flow with no free buffer
 * drops the event instead of suspending.
 */
package ru.telvolin.support_chat

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import kotlinx.coroutines.flow.MutableSharedFlow
import ru.telvolin.support_chat.publicapi.interfaces.ChatCustomizer
import ru_telvolin.chat_domain.R

class OperatorTextMessageViewHolder(
    itemView: View,
    private val chatDateTimeHelper: ChatDateTimeHelper,
    private val clickEventFlow: MutableSharedFlow<Pair<ChatItem, Boolean>>,
    private val copyToClipboardEventFlow: MutableSharedFlow<String>,
    private val imageLoader: ChatImageLoader,
    private val linkifyDelegate: MessageLinkifier,
    private val customizer: ChatCustomizer?,
    private val linkClicksFlow: MutableSharedFlow<String>,
    private val isOperator: Boolean
) : BaseViewHolder(itemView) {

    private val binding: IncomingMessageBinding2 = IncomingMessageBinding2.bind(itemView)
    /**
     * Null until the first bindMessage; the tap listener reads it when tapped, so a recycled row
     * emits the message bound last.
     */
    private var currentMessage: OperatorTextMessage? = null

    private val longClickHandler = StringCallback {
        linkClicksFlow.tryEmit(it)
    }

    init {
        // Customize bubble background if custom drawable is provided
        customizer?.operatorBubbleBackground?.let { customBackground ->
            binding.bubble.setRoundedBackground(customBackground)
        }
        binding.bubble.messageTextView.setOnClickListener {
            currentMessage?.let { message ->
                clickEventFlow.tryEmit(message to false)
            }
        }
    }

    fun bindMessage(message: OperatorTextMessage) {
        this.currentMessage = message
        binding.bubble.messageTextView.setLinkTextColor(
            ContextCompat.getColor(itemView.context, R.color.text_primary_link)
        )

        // Replaced on every bind because the lambda captures this message's text.
        binding.bubble.messageTextView.setOnLongClickListener {
            copyToClipboardEventFlow.tryEmit(message.text)

            // Returning true consumes the long press, so the tap listener does not also fire.
            true
        }

        // Use customizer icon when available
        if (customizer?.operatorIcon != null) {
            binding.ivUserImage.imageView.setImageDrawable(customizer.operatorIcon)
        } else if (!isOperator) {
            // Reaching this branch means operatorIcon read null, so the url argument below is null
            // and non-operator rows never get the agent's avatar url.
            ImageLoader2.load(
                imageLoader,
                binding.ivUserImage.imageView,
                if (customizer?.operatorIcon == null) {
                    null
                } else {
                    message.agent?.avatarUrl
                },
                null,
                0,
                R.drawable.chat_sdk_user_img_placeholder,
                350,
            )
        } else {
            ImageLoader2.load(
                imageLoader,
                binding.ivUserImage.imageView,
                message.agent?.avatarUrl,
                null,
                0,
                R.drawable.chat_sdk_user_img_placeholder,
                350,
            )
        }

        itemView.applyBottomOffset(message.isCompact)

        binding.bubble.bindMessage(
            message = message.text,
            date = chatDateTimeHelper.formatTime(message.timestamp),
            messageName = if (message.isWithName) {
                // Operator rows use the agent's name and fall back to the placeholder when the
                // agent or its name is null; other rows always show the placeholder.
                if (isOperator) {
                    message.agent?.name
                        ?: itemView.context.getString(R.string.chat_sdk_operator_name_placeholder)
                } else {
                    itemView.context.getString(R.string.chat_sdk_operator_name_placeholder)
                }
            } else {
                null
            },
            linkifyDelegate = linkifyDelegate,
            clickListener = longClickHandler,
        )
        // Visibility depends only on isWithAvatar, whichever image was set above.
        binding.ivUserImage.isVisible = message.isWithAvatar

        binding.container.changeId(R.id.chatSdkMsgInputContainer, adapterPosition)
    }

}
