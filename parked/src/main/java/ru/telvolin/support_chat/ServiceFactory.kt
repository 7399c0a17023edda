package ru.telvolin.support_chat

import kotlin.reflect.typeOf

object ServiceFactory : () -> OutgoingMessageSender {
    /**
     * Builds a new sender on every call from three resolved dependencies.
     */
    override fun invoke(): OutgoingMessageSender {
        val primitiveFactory = ConstantsHolder.INSTANCE
        val repository: ChatRepository = primitiveFactory.resolve(typeOf<ChatRepository>())
        val dateTimeHelper: ChatDateTimeHelper = primitiveFactory.resolve(typeOf<ChatDateTimeHelper>())
        val idGenerator: IdGenerator = primitiveFactory.resolve<Any>(typeOf<IdGenerator>())
        return OutgoingMessageSender(repository, dateTimeHelper, idGenerator)
    }
}
