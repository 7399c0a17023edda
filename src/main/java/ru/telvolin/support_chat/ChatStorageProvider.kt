/*
 * Creates a ChatStorageImpl over the ChatRepository resolved by type from ConstantsHolder,
 * returned as ChatStorage.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf

object ChatStorageProvider : Function0<ChatStorage> {
    override fun invoke(): ChatStorage {
        val provider = ConstantsHolder.INSTANCE
        return ChatStorageImpl(provider.resolve(typeOf<ChatRepository>()))
    }
}
