package ru.telvolin.support_chat

import ru.telvolin.support_chat.publicapi.settings.ChatUrl

/** Gives the chat server setting the host chose, or null when it chose none. */
class OwnerGetter(private val owner: SupportChatConfig) : () -> ChatUrl? {
    override fun invoke(): ChatUrl? = owner.chatUrl
}
