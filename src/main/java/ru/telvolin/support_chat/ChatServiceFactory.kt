/*
 * Builds a ChatSyncCollector around the ChatRepository that ConstantsHolder returns for the
 * ChatRepository type.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf

object ChatServiceFactory : () -> ChatSyncCollector {
    override fun invoke(): ChatSyncCollector {
        val chatRepository: ChatRepository = ConstantsHolder.get(typeOf<ChatRepository>())
        return ChatSyncCollector(chatRepository)
    }
}
