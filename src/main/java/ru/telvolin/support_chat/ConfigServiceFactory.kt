package ru.telvolin.support_chat

import kotlin.reflect.typeOf

object ConfigServiceFactory : () -> ChatSyncInteractor2 {

    /**
     * Each call builds a new ChatSyncInteractor2 (the type it is registered for) around the
     * repository taken from the shared container.
     */
    override fun invoke(): ChatSyncInteractor2 {
        val chatRepository = ConstantsHolder.container.resolve(typeOf<ChatRepository>()) as ChatRepository
        return ChatSyncInteractor2(chatRepository)
    }
}
