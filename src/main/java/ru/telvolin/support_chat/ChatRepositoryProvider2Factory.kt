/*
 * Builds a ChatRepositoryProvider2 around the ChatRepository that ConstantsHolder returns for the
 * ChatRepository KType.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf

object ChatRepositoryProvider2Factory : () -> ChatRepositoryProvider2 {
    override fun invoke(): ChatRepositoryProvider2 {
        val chatRepository: ChatRepository = ConstantsHolder.get(typeOf<ChatRepository>())
        return ChatRepositoryProvider2(chatRepository)
    }
}
