package ru.telvolin.support_chat

import kotlin.reflect.typeOf

object ConfigStoreFactory : () -> SendCloseMessageUseCase {

    /**
     * @return [SendCloseMessageUseCase]
     */
    override fun invoke(): SendCloseMessageUseCase {
        // Each call builds a new SendCloseMessageUseCase from the registered ChatRepository and
        // ChatConstants.
        val container = ServiceLocator.container
        return SendCloseMessageUseCase(
            container.get<ChatRepository>(typeOf<ChatRepository>()),
            container.get<ChatConstants>(typeOf<ChatConstants>())
        )
    }
}
