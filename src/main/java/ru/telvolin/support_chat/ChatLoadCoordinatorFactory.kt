/*
 * Builds a new ChatLoadCoordinator on each call, using the ChatRepository registered in the
 * service locator container.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf

object ChatLoadCoordinatorFactory : () -> ChatLoadCoordinator {
    override fun invoke() =
        ChatLoadCoordinator(chatRepository = ServiceLocator.container.get(typeOf<ChatRepository>()) as ChatRepository)

}
