package ru.telvolin.support_chat

import kotlin.reflect.typeOf

object NavigatorFactory : () -> AppealsNavigator {
    override fun invoke(): AppealsNavigator {
        val c = ConstantsHolder.container
        // Each call builds a new navigator from two container dependencies.
        return AppealsNavigator(
            c.get(typeOf<ChatCallbackMarker>()) as ChatCallbackMarker,
            c.get<Any>(typeOf<AppealMapper2>()) as AppealMapper2
        )
    }
}
