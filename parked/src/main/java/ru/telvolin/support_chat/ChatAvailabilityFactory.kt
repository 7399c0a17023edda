package ru.telvolin.support_chat

import ru.telvolin.support_chat.publicapi.interfaces.ChatAvailableListener
import kotlin.reflect.typeOf

object ChatAvailabilityFactory : () -> ChatAvailabilityChecker {

    /**
     * Resolves dependencies on each call. The repository and tracker are required; the listener
     * comes from getOrNull, so with none registered the checker gets a null listener.
     */
    override fun invoke(): ChatAvailabilityChecker {
        val container = ChatDi.container
        val repository: ChatAvailabilityRepository =
            container.get<Any>(typeOf<ChatAvailabilityRepository>()) as ChatAvailabilityRepository
        val listener: ChatAvailableListener? =
            container.getOrNull(typeOf<ChatAvailableListener>()) as ChatAvailableListener?
        val tracker: AnalyticsTracker = container.get<Any>(typeOf<AnalyticsTracker>()) as AnalyticsTracker
        return ChatAvailabilityChecker(
            chatAvailabilityRepository = repository,
            chatAvailabilityListener = listener,
            analyticsTracker = tracker
        )
    }

}
