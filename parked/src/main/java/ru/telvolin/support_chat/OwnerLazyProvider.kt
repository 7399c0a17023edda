package ru.telvolin.support_chat

class OwnerLazyProvider(
    private val owner: SupportChatConfig
) : () -> String? {
    /**
     * Reads userId at call time, so a later change in the config is seen by the next call.
     */
    override fun invoke(): String? {
        return owner.userId
    }
}
