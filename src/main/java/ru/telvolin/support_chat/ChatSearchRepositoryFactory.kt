/*
 * Builds a ChatSearchRepository around the ChatRepository that ConstantsHolder returns for the
 * ChatRepository KType.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf

object ChatSearchRepositoryFactory : () -> ChatSearchRepository {
    override fun invoke(): ChatSearchRepository {
        val chatRepository: ChatRepository = ConstantsHolder.get(typeOf<ChatRepository>())
        return ChatSearchRepository(chatRepository)
    }
}
