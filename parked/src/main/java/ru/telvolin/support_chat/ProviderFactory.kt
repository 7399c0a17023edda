package ru.telvolin.support_chat

import kotlin.reflect.typeOf

object ProviderFactory : () -> NpsAnswerSender {
    /**
     * Builds a new NpsAnswerSender on every call.
     */
    override fun invoke(): NpsAnswerSender {
        val primitiveFactory = ConstantsHolder.INSTANCE
        val repository: ChatRepository = primitiveFactory.resolve(typeOf<ChatRepository>())
        val idGenerator: IdGenerator = primitiveFactory.resolve<Any>(typeOf<IdGenerator>())
        return NpsAnswerSender(repository, idGenerator)
    }
}
