package ru.telvolin.support_chat

import kotlin.reflect.typeOf

class UwFactoryProvider : Function0<CacheUriResolver2> {

    /**
     * Builds a new resolver on every call; a cast throws if the container returns another type.
     */
    override fun invoke(): CacheUriResolver2 {
        val container = DiHolder.container
        return CacheUriResolver2(
            container.get(typeOf<ChatRepository>()) as ChatRepository,
            container.get(typeOf<ChatFileUtils>()) as ChatFileUtils
        )
    }
}
