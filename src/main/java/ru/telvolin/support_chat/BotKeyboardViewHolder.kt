package ru.telvolin.support_chat

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.MutableSharedFlow

class BotKeyboardViewHolder(
    itemView: View,
    linkifyDelegate: MessageLinkifier,
    botButtonClickSubject: MutableSharedFlow<Any>
) : RecyclerView.ViewHolder(itemView) {

    val botButtonClickFlow = botButtonClickSubject
    val botKeyboardPresenter: BotKeyboardStyle

    init {
        val layout = FlexBoxLayoutBinding.bind(itemView)
        // Clicks are emitted with tryEmit, which never suspends; if the shared flow cannot take a
        // value at once, that click is dropped.
        botKeyboardPresenter = BotKeyboardStyle(
            chatBotKeyboardView = layout.flexBox,
            linkifyDelegate = linkifyDelegate,
            clickHandler = ButtonEmitter(this)
        )
    }
}
