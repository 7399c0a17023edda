package ru.telvolin.support_chat

internal object EmptyStateFactory : () -> ChatEventReceiverRegistrar {
    /**
     * Each call builds a new ChatEventReceiverRegistrar. Nothing is cached.
     */
    override fun invoke() = ChatEventReceiverRegistrar()
}
