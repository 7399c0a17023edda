/*
 * Binds an incoming message bubble. It applies the customizer's operator bubble background when
 * one is given and turns taps on the message text into click events.
 */
package ru.telvolin.support_chat

import android.view.View
import kotlinx.coroutines.flow.MutableSharedFlow
import ru.telvolin.support_chat.publicapi.interfaces.ChatCustomizer

class IncomingMessageViewHolder(
    itemView: View,
    internal val dateTimeHelper: ChatDateTimeHelper,
    private val clickEventFlow: MutableSharedFlow<Pair<ChatItem, Boolean>>,
    internal val imageLoader: ChatImageLoader,
    internal val linkifyDelegate: LinkifyDelegate,
    customizer: ChatCustomizer?
) : BaseViewHolder(itemView) {

    internal val binding = IncomingMessageBinding.bind(itemView)

    /**
     * While this is null, taps on the message text emit nothing.
     */
    var message: UnsupportedItem? = null

    init {
        customizer?.operatorBubbleBackground?.let {
            binding.bubble.setRoundedBackground(it)
        }
        binding.bubble.messageTextView.setOnClickListener { onMessageClick(this, it) }
    }

    companion object {
        private fun onMessageClick(holder: IncomingMessageViewHolder, view: View) {
            holder.message?.let {
                // The item is paired with false. tryEmit does not suspend, so an event the flow
                // cannot accept at once is dropped.
                holder.clickEventFlow.tryEmit(it to false)
            }
        }
    }
}
