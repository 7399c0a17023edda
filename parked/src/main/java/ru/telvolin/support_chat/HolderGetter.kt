package ru.telvolin.support_chat

class HolderGetter(
    private val owner: SupportChatConfig
) : () -> SupportChatDeeplinkHandler? {

    /**
     * Reads the handler at call time, so later config changes are seen; the result may be null.
     */
    override fun invoke(): SupportChatDeeplinkHandler? = owner.deeplinkHandler
}
