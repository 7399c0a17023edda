/*
 * Builds a ChatWebSocketFactory from a ChatUrlConfig and an OkHttpClient resolved by type from
 * ConstantsHolder.INSTANCE on every call.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf
import okhttp3.OkHttpClient
import ru.telvolin.support_chat.publicapi.interfaces.ChatLogger

object HttpClientFactory : () -> ChatWebSocketFactory {
    override fun invoke(): ChatWebSocketFactory {
        val primitiveFactory = ConstantsHolder.INSTANCE
        val urlConfig: ChatUrlConfig = primitiveFactory.resolve(typeOf<ChatUrlConfig>())
        val httpClient: OkHttpClient = primitiveFactory.resolve(typeOf<OkHttpClient>())
        // Logging is optional: if no ChatLogger resolves, the factory gets null.
        val logger: ChatLogger? = primitiveFactory.resolveOrNull(typeOf<ChatLogger>())
        return ChatWebSocketFactory(urlConfig, httpClient, logger)
    }
}
