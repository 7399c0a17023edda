/*
 * Builds a new ChatEventProcessor on each call, taking its ChatRepository from the shared
 * ConstantsHolder container.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf

/**
 * DI-фабрика для [ChatEventProcessor].
 */
object ChatEventProcessorFactory : () -> ChatEventProcessor {
    override fun invoke(): ChatEventProcessor =
        ChatEventProcessor(ConstantsHolder.container.get(typeOf<ChatRepository>()) as ChatRepository)
}
