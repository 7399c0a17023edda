/*
 * Each call resolves the repository and the ChatConstants entry from the shared container and
 * builds a new SendFcrAnswerUseCase from them.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf

object SendFcrAnswerUseCaseProvider : () -> SendFcrAnswerUseCase {
    override fun invoke(): SendFcrAnswerUseCase {
        val repository = ConstantsHolder.container.resolve(typeOf<ChatRepository>()) as ChatRepository
        val idGenerator = ConstantsHolder.container.resolve<Any>(typeOf<ChatConstants>()) as ChatConstants
        return SendFcrAnswerUseCase(repository, idGenerator)
    }
}
