package ru.telvolin.support_chat

import kotlin.reflect.typeOf

/**
 * Создание ConfigCollector на основе ChatApi из ServiceLocator
 */

internal  object ConfigCollectorProvider : () -> ConfigCollector {

    override fun invoke(): ConfigCollector {
        // The lookup runs on every call; the cast throws if the registered object is not ChatApi.
        return ConfigCollector(configRepository = ServiceLocator.get(typeOf<ChatApi>()) as ChatApi)
    }
}
