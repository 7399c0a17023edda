package ru.telvolin.support_chat

import kotlin.reflect.typeOf

object NetworkServiceFactory : () -> ChatSyncCollector {

    /**
     * @return [ChatSyncCollector]
     */
    override fun invoke(): ChatSyncCollector {
        // Always returns an EmptyChatSyncCollector built on the registered ChatRepository.
        return EmptyChatSyncCollector(ServiceLocator.container.get<ChatRepository>(typeOf<ChatRepository>()))
    }
}
