/*
 * Builds a new CacheUriResolver on each call from the ChatRepository and ChatFileUtils in the
 * ChatDi container.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf

object ChatEventsProvider : () -> CacheUriResolver {
    override fun invoke(): CacheUriResolver = CacheUriResolver(
        chatRepository = ChatDi.container.get(typeOf<ChatRepository>()) as ChatRepository,
        chatFileUtils = ChatDi.container.get(typeOf<ChatFileUtils>()) as ChatFileUtils
    )
}
