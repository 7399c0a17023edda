/*
 * Each call creates a new MessageSyncer over the ChatRepository from ConstantsHolder.
 */
package ru.telvolin.support_chat

/**
 * Фабрика-поставщка реактивного стора.
 */
object ReactiveStoreFactory : () -> MessageSyncer {
    override fun invoke(): MessageSyncer = MessageSyncer(
        chatRepository = ConstantsHolder.inject<ChatRepository>()
    )
}
