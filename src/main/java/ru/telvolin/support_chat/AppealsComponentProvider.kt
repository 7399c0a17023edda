/*
 * Builds a new DraftRepository on each call, resolving its ChatCallback and DispatchersProvider by
 * type from ConstantsHolder.INSTANCE.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf

object AppealsComponentProvider : () -> DraftRepository {
    override fun invoke(): DraftRepository {
        val param = ConstantsHolder.INSTANCE
        return DraftRepository(
            param.resolve(typeOf<ChatCallback>()) as ChatCallback,
            param.resolve(typeOf<DispatchersProvider>()) as DispatchersProvider
        )
    }

}
