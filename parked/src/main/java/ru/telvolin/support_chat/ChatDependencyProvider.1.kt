package ru.telvolin.support_chat

import kotlin.reflect.typeOf

object ChatDependencyProvider :
    Function0<ChatDependency> {
    /**
     * Looks up ChatDependency in the shared container and casts the result.
     */
    override fun invoke(): ChatDependency = ConstantsHolder.INSTANCE.resolve(
        typeOf<ChatDependency>()
    ) as ChatDependency
}
