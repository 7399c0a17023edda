package ru.telvolin.support_chat

object ComponentFactory : () -> ChatConstants {

    /**
     * Builds a new ChatConstants on every call, so nothing is shared.
     */
    override fun invoke(): ChatConstants = ChatConstants()
}
