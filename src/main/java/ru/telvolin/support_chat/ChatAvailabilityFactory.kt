/*
 * Builds a ChatAvailabilityChecker from the ChatDi container, with ChatApi and MetricaEventSender
 * fetched through get and ChatAvailableListener through getOrNull.
 */
package ru.telvolin.support_chat

import ru.telvolin.support_chat.publicapi.interfaces.ChatAvailableListener
import kotlin.reflect.typeOf

object ChatAvailabilityFactory : () -> ChatAvailabilityChecker {

    override fun invoke(): ChatAvailabilityChecker {
        val container = ChatDi.container
        // ChatApi is passed in as the checker's configRepository.
        val repository: ChatApi =
            container.get<Any>(typeOf<ChatApi>()) as ChatApi
        // Because of getOrNull, the checker may receive a null chatAvailableListener.
        val listener: ChatAvailableListener? =
            container.getOrNull(typeOf<ChatAvailableListener>()) as ChatAvailableListener?
        val tracker: MetricaEventSender = container.get<Any>(typeOf<MetricaEventSender>()) as MetricaEventSender
        return ChatAvailabilityChecker(
            configRepository = repository,
            chatAvailableListener = listener,
            supportAppMetrica = tracker
        )
    }

}
