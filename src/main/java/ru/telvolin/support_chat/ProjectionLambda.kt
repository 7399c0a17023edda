package ru.telvolin.support_chat

import ru.telvolin.support_chat.publicapi.interfaces.ChatIdTokenProvider

/** Gives the host's id-token provider, read from the config on every call. */
class ProjectionLambda(private val owner: SupportChatConfig) : () -> ChatIdTokenProvider {
    override fun invoke(): ChatIdTokenProvider = owner.idTokenProvider
}
