package ru.telvolin.support_chat

import ru.telvolin.support_chat.publicapi.interfaces.InitialScreenItem

/** Gives the screen the host asked the chat to open first, or null for the home screen. */
class ReturnFieldLambda(private val owner: SupportChatConfig) : () -> InitialScreenItem? {
    override fun invoke(): InitialScreenItem? = owner.initialScreenItem
}
