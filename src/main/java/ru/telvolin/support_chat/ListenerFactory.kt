/*
 * Builds a new MessageSender on each call around the container's ChatRepository.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf

/**
 * DI-фабрика для [MessageSender].
 */
object ListenerFactory : () -> MessageSender {
    override fun invoke(): MessageSender =
        MessageSender(ConstantsHolder.container.get(typeOf<ChatRepository>()) as ChatRepository)
}
