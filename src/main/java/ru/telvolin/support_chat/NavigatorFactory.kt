package ru.telvolin.support_chat

import kotlin.reflect.typeOf

object NavigatorFactory : () -> AppealsFlowUseCase {
    override fun invoke(): AppealsFlowUseCase {
        val c = ConstantsHolder.container
        // Each call builds a new appeals flow use case from two container dependencies.
        return AppealsFlowUseCase(
            c.get(typeOf<ChatCallbackMarker>()) as AppealRepository,
            c.get<Any>(typeOf<AppealMapper2>()) as AppealMapper2
        )
    }
}
