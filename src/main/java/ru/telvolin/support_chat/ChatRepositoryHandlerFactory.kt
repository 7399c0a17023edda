/*
 * Builds a new ChatRepositoryHandler on each call, using the ChatRepository registered in the
 * service locator container.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf

object ChatRepositoryHandlerFactory : () -> ChatRepositoryHandler {
    override fun invoke() =
        ChatRepositoryHandler(chatRepository = ServiceLocator.container.get(typeOf<ChatRepository>()) as ChatRepository)

}
