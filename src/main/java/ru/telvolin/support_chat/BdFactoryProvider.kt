package ru.telvolin.support_chat

import kotlin.reflect.typeOf

class BdFactoryProvider : Function0<ChatSyncInteractor> {

    /**
     * Builds a new interactor each call; the cast throws on a mismatched binding.
     */
    override fun invoke(): ChatSyncInteractor {
        return ChatSyncInteractor(DiHolder.container.get(typeOf<ChatRepository>()) as ChatRepository)
    }
}
