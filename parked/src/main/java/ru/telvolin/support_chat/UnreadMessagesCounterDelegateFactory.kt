package ru.telvolin.support_chat

import kotlin.reflect.typeOf

object UnreadMessagesCounterDelegateFactory : () -> UnreadMessagesCounterRepositoryDelegate {
    override fun invoke(): UnreadMessagesCounterRepositoryDelegate {
        val c = ConstantsHolder.container
        // Both dependencies are fetched on every call, and each call builds a new delegate.
        return UnreadMessagesCounterRepositoryDelegate(
            c.get(typeOf<ChatDataSource>()) as ChatDataSource,
            c.get(typeOf<ChatMarker>()) as ChatMarker
        )
    }
}
