package ru.telvolin.support_chat

import kotlin.reflect.typeOf

object SendDraftUseCaseFactory : () -> SendDraftUseCase {

    override fun invoke(): SendDraftUseCase {
        val injector = ConstantsHolder.INSTANCE
        // Builds a new use case on each call over the chat repository.
        return SendDraftUseCase(
                chatRepository = injector.resolve<Any>(typeOf<ChatRepository>()) as ChatRepository,
        )
    }
}
