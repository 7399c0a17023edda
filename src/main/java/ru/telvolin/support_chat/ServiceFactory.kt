/*
 * Builds a new OutgoingMessageSender on every call from a ChatRepository, a ChatDateTimeHelper and
 * ChatConstants, each required and resolved by type from ConstantsHolder.INSTANCE.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf

object ServiceFactory : () -> OutgoingMessageSender {
    override fun invoke(): OutgoingMessageSender {
        val primitiveFactory = ConstantsHolder.INSTANCE
        val repository: ChatRepository = primitiveFactory.resolve(typeOf<ChatRepository>())
        val dateTimeHelper: ChatDateTimeHelper = primitiveFactory.resolve(typeOf<ChatDateTimeHelper>())
        val idGenerator: ChatConstants = primitiveFactory.resolve<ChatConstants>(typeOf<ChatConstants>())
        return OutgoingMessageSender(repository, dateTimeHelper, idGenerator)
    }
}
