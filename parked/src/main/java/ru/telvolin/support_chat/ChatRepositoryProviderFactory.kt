package ru.telvolin.support_chat

import kotlin.reflect.typeOf

object ChatRepositoryProviderFactory : () -> ChatRepositoryProvider {
    override fun invoke(): ChatRepositoryProvider {
        // Each call wraps the ConstantsHolder repository in a new provider.
        val chatRepository: ChatRepository = ConstantsHolder.get(typeOf<ChatRepository>())
        return ChatRepositoryProvider(chatRepository)
    }
}
