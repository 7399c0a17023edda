package ru.telvolin.support_chat

class ConfigValueGetter(private val owner: SupportChatConfig) : Function0<String?> {
    /**
     * Reads userMessage on each call, so later changes are seen.
     */
    override fun invoke(): String? = owner.userMessage
}
