package ru.telvolin.support_chat

class ChatViewStateProvider(private val owner: SupportChatConfig) : () -> DebugSettings? {

    /**
     * Reads debugSettings at call time; null when owner has none set.
     */
    override fun invoke(): DebugSettings? = owner.debugSettings
}
