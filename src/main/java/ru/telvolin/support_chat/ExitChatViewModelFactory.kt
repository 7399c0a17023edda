package ru.telvolin.support_chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.telvolin.support_chat.publicapi.interfaces.ChatLogger

/** Builds the [HostViewModel] of the chat host, which closes the chat when the host goes away. */
class ExitChatViewModelFactory(
    private val chatRepository: ChatRepository,
    private val chatLogger: ChatLogger?,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        HostViewModel(MessageSyncer(chatRepository), chatLogger) as T
}
