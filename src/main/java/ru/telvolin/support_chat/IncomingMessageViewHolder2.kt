/*
 * Shows one incoming bot text message as a chat list row and turns user actions into events on
 * shared flows. A tap on the text emits the bound message paired with false on clickEventFlow, a
 * long press emits its text on copyToClipboardEventFlow, and a link tap emits the URL on
 * linkClicksFlow. The customizer, when present, colors the bubble once in init and can replace the
 * operator avatar on each bind2. Every emission uses tryEmit, so none suspends, and an event can
 * be lost when a flow has no room for it.
 */
package ru.telvolin.support_chat

import android.view.View
import androidx.core.content.ContextCompat
import kotlinx.coroutines.flow.MutableSharedFlow
import ru.telvolin.support_chat.publicapi.interfaces.ChatCustomizer
import ru_telvolin.chat_domain.R

class IncomingMessageViewHolder2(
    itemView: View,
    private val chatDateTimeHelper: ChatDateTimeHelper,
    val clickEventFlow: MutableSharedFlow<Pair<ChatItem, Boolean>>,
    val copyToClipboardEventFlow: MutableSharedFlow<String>,
    private val imageLoader: ChatImageLoader,
    private val linkifyDelegate: MessageLinkifier,
    private val customizer: ChatCustomizer?,
    val linkClicksFlow: MutableSharedFlow<String>,
) : BaseViewHolder(itemView) {

    /**
     * Null until bind2 runs, so taps before the first bind emit nothing.
     */
    private var message: BotTextMessage? = null
    private val binding = IncomingMessageBinding2.bind(itemView)

    companion object {
        private fun handleClick(
            holder: IncomingMessageViewHolder2,
            view: View,
        ) {
            // Reads the holder's current message at tap time, so the one listener set in init
            // follows every rebinding.
            holder.message?.let { message ->
                holder.clickEventFlow.tryEmit(message to false)
            }
        }

        private fun handleLongClick(
            holder: IncomingMessageViewHolder2,
            message: BotTextMessage,
            view: View,
        ): Boolean {
            holder.copyToClipboardEventFlow.tryEmit(message.text)
            // The long-click listener is set again in each bind2 with that message; returning true
            // consumes the press, so no click follows it.
            return true
        }

        // Extension lambda called with the holder as receiver, so it emits on that holder's own
        // linkClicksFlow.
        private val handleLinkClick: IncomingMessageViewHolder2.(String) -> Unit =
            { linkUrl ->
                linkClicksFlow.tryEmit(linkUrl)
            }
    }

    /**
     * Built once per holder and handed to bindMessage on every bind.
     */
    private val linkClickHandler = StringCallback { handleLinkClick(this, it) }

    init {
        // Runs once per holder, not per bind, so the color is fixed for the holder's whole life.
        customizer?.run {
            operatorBubbleBackground?.let { backgroundColor ->
                binding.bubble.setRoundedBackground(backgroundColor)
            }
        }
        binding.bubble.messageTextView.setOnClickListener { handleClick(this, it) }
    }

    fun bind2(message: BotTextMessage) {
        this.message = message

        binding.bubble.messageTextView.setLinkTextColor(ContextCompat.getColor(itemView.context, R.color.text_primary_link))
        binding.bubble.messageTextView.setOnLongClickListener { handleLongClick(this, message, it) }

        val url = message.agent?.avatarUrl
        // A customizer icon wins over the agent's avatar URL; otherwise the URL, which may be
        // null, goes to the image loader with the chat_sdk_smarty_img drawable.
        if (customizer?.operatorIcon != null) {
            binding.ivUserImage.imageView.setImageDrawable(customizer.operatorIcon)
        } else {
            ImageLoader2.load(
                imageLoader,
                binding.ivUserImage.imageView,
                url,
                null,
                0,
                R.drawable.chat_sdk_smarty_img,
                350,
            )
        }

        with(message) {
            itemView.applyBottomOffset(isCompact)
            // The name is passed only when isWithName is set, with the placeholder string when the
            // agent or its name is null; otherwise null is passed.
            binding.bubble.bindMessage(
                message = text,
                date = chatDateTimeHelper.formatTime(timestamp),
                messageName = if (isWithName) agent?.name ?: itemView.context.getString(R.string.chat_sdk_operator_name_placeholder) else null,
                linkifyDelegate = linkifyDelegate,
                clickListener = linkClickHandler,
            )
            binding.ivUserImage.visibility = if (isWithAvatar) View.VISIBLE else View.GONE
        }
        binding.container.changeId(R.id.chatSdkMsgInputContainer, adapterPosition)
    }
}
