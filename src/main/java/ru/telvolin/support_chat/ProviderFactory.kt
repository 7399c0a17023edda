/*
 * Builds a new NpsAnswerSender on every call from a ChatRepository and ChatConstants, both
 * required and resolved by type from ConstantsHolder.INSTANCE.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf

object ProviderFactory : () -> NpsAnswerSender {
    override fun invoke(): NpsAnswerSender {
        val primitiveFactory = ConstantsHolder.INSTANCE
        val repository: ChatRepository = primitiveFactory.resolve(typeOf<ChatRepository>())
        val idGenerator: ChatConstants = primitiveFactory.resolve<ChatConstants>(typeOf<ChatConstants>())
        return NpsAnswerSender(repository, idGenerator)
    }
}
