package ru.telvolin.support_chat

import kotlin.reflect.typeOf

object ConfigServiceFactory : () -> ChatSyncInteractor {

    /**
     * Each call builds a new ChatSyncInteractor around the repository taken from the shared
     * container.
     */
    override fun invoke(): ChatSyncInteractor {
        val chatRepository = ConstantsHolder.container.resolve(typeOf<ChatRepository>()) as ChatRepository
        return ChatSyncInteractor(chatRepository)
    }
}
