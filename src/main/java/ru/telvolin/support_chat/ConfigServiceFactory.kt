package ru.telvolin.support_chat

import kotlin.reflect.typeOf

object ConfigServiceFactory : () -> StartChatUseCase {

    /**
     * Each call builds a new StartChatUseCase (the type it is registered for) around the
     * repository taken from the shared container.
     */
    override fun invoke(): StartChatUseCase {
        val chatRepository = ConstantsHolder.container.resolve(typeOf<ChatRepository>()) as ChatRepository
        return StartChatUseCase(chatRepository)
    }
}
