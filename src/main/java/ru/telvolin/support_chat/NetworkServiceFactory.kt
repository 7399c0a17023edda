/*
 * Each call creates an EmptyChatSyncCollector over the ChatRepository resolved from
 * ServiceLocator's container.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf

object NetworkServiceFactory : () -> EmptyChatSyncCollector {

    /**
     * @return [EmptyChatSyncCollector]
     */
    override fun invoke(): EmptyChatSyncCollector {
        return EmptyChatSyncCollector(ServiceLocator.container.get<ChatRepository>(typeOf<ChatRepository>()))
    }
}
