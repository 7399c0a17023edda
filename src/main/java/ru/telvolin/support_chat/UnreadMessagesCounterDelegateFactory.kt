/*
 * Builds a new UnreadMessagesCounterRepository2 on each call from the container's ChatDataSource
 * and DispatchersProvider, and hands it out as ChatMarker3.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf

object UnreadMessagesCounterDelegateFactory : () -> ChatMarker3 {
    override fun invoke(): ChatMarker3 {
        val c = ConstantsHolder.container
        return UnreadMessagesCounterRepository2(
            c.get(typeOf<ChatDataSource>()) as ChatDataSource,
            c.get(typeOf<DispatchersProvider>()) as DispatchersProvider
        )
    }
}
