package ru.telvolin.support_chat

import kotlin.reflect.typeOf

object SendDraftUseCaseFactory : () -> SendDraftUseCase {

    override fun invoke(): SendDraftUseCase {
        val injector = ConstantsHolder.INSTANCE
        // Builds a new use case on each call. Only the analytics handler is injected.
        return SendDraftUseCase(
                analyticsHandler = injector.resolve<Any>(typeOf<AnalyticsHandler>()),
        )
    }
}
