/*
 * Creates a new HistoryRepositoryImpl on each call, from the ChatRemoteSource and
 * DispatchersProvider in ConstantsHolder's container.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf

object HistoryRepositoryProvider : () -> HistoryRepositoryImpl {
    override fun invoke() = HistoryRepositoryImpl(
        ConstantsHolder.container.resolve<Any>(typeOf<ChatRemoteSource>()) as ChatRemoteSource,
        ConstantsHolder.container.resolve<Any>(typeOf<DispatchersProvider>()) as DispatchersProvider
    )
}
