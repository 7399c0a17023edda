/*
 * Binds an outgoing text message into a chat list row. A loader shows while the message is pending
 * or retrying, an error icon shows when it is not delivered, and the time appears only once it is
 * delivered. User actions become emissions on shared flows supplied by the owner: message and
 * retry taps emit the item with a not-delivered flag, a long-click emits the text for copying, and
 * link taps emit the link value. Tap handlers read the last bound item, so bind must run before
 * taps reach the flows.
 */
package ru.telvolin.support_chat

import android.view.View
import kotlinx.coroutines.flow.MutableSharedFlow
import ru.telvolin.support_chat.publicapi.interfaces.ChatLogger
import ru_telvolin.chat_domain.R

class ClientTextMessageViewHolder(
    itemView: View,
    private val chatDateTimeHelper: ChatDateTimeHelper,
    private val clickEventFlow: MutableSharedFlow<Pair<ClientTextMessage, Boolean>>,
    private val copyToClipboardEventFlow: MutableSharedFlow<String>,
    private val linkifyDelegate: LinkifyDelegate,
    private val logger: ChatLogger?,
    private val linkClicksFlow: MutableSharedFlow<String>
) : BaseViewHolder(itemView) {
    private val binding = OutgoingMessageBinding2.bind(itemView)
    /**
     * Set by each bind; the tap handlers do nothing while it is null.
     */
    private var currentItem : ClientTextMessage? = null
    /**
     * Created once per holder and reused on every bind.
     */
    private val linkClickHandler = StringCallback {
        onLinkClick(it)
    }

    init {
        binding.ivErrorIcon.setOnClickListener { onRetryClick(it) }
        binding.bubble.messageTextView.setOnClickListener {
            onMessageClick(it)
        }
    }

    fun bind(item: ClientTextMessage) {
        currentItem = item
        logger?.d(message = "MessageSentViewHolder::bind ${item.id}")
        binding.bubble.messageTextView.tag = item.text
        // Re-registered on each bind so the listener captures the item now shown.
        binding.bubble.messageTextView.setOnLongClickListener {
            onMessageLongClick(
                item,
                it
            )
        }
        binding.loader.visibility =
            if (item.status == MessageStatus.PENDING || item.status == MessageStatus.RETRYING) View.VISIBLE else View.GONE

        binding.ivErrorIcon.visibility =
            if (item.status == MessageStatus.NOT_DELIVERED) View.VISIBLE else View.GONE

        // The container shows only while the loader or the error icon is visible.
        binding.iconContainer.visibility =
            if (binding.loader.visibility == View.VISIBLE
                || binding.ivErrorIcon.visibility == View.VISIBLE
            ) View.VISIBLE else View.GONE

        // Any status other than DELIVERED passes a null time to the bubble.
        val time = if (item.status == MessageStatus.DELIVERED) {
            chatDateTimeHelper.formatTime(item.timestamp)
        } else null

        binding.bubble.bindMessage(item.text, time, linkifyDelegate, linkClickHandler)
        binding.content.changeId(R.id.chatSdkMsgSentContainer, adapterPosition)
        itemView.applyBottomOffset(item.isCompact)
        binding.content.changeId(R.id.chatSdkMsgSentContainer, adapterPosition)
    }

    private fun onMessageLongClick(item: ClientTextMessage, view: View): Boolean {
        // tryEmit does not suspend; its Boolean result is ignored here.
        copyToClipboardEventFlow.tryEmit(item.text)
        // Returning true consumes the long-click, so the normal click does not also fire.
        return true // handled
    }

    private fun onLinkClick(value: String) {
        linkClicksFlow.tryEmit(value)
    }

    /**
     * Tapping the text and tapping the error icon emit the same pair; the second value is true
     * only for NOT_DELIVERED.
     */
    private fun onMessageClick(view: View) {
        currentItem?.let {
            clickEventFlow.tryEmit(it to (it.status == MessageStatus.NOT_DELIVERED))
        }
    }

    private fun onRetryClick(view: View) {
        currentItem?.let {
            clickEventFlow.tryEmit(it to (it.status == MessageStatus.NOT_DELIVERED))
        }
    }
}
