/*
 * Each call creates a new RetryMessageUseCase around the ChatRepository resolved from
 * DependencyHolder.container.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf

object RetryMessageUseCaseProvider : Function0<RetryMessageUseCase> {
    override fun invoke() = RetryMessageUseCase(DependencyHolder.container.resolve(typeOf<ChatRepository>()) as ChatRepository)
}
