package ru.telvolin.support_chat

import kotlin.reflect.typeOf

object ServiceBundleFactory : () -> SupportRepository {
    /**
     * Each call builds a new SupportRepository from four dependencies looked up by exact type in
     * the container.
     */
    override fun invoke(): SupportRepository {
        val container = ServiceLocator.container
        return SupportRepository(
            chatResultProvider = container.get(typeOf<ChatResultProvider>()) as ChatResultProvider,
            localSource = container.get(typeOf<ServiceLocalSource>()) as ServiceLocalSource,
            configProvider = container.get(typeOf<ServiceConfigProvider>()) as ServiceConfigProvider,
            chatMarker5 = container.get(typeOf<ChatMarker5>()) as ChatMarker5
        )
    }

}
