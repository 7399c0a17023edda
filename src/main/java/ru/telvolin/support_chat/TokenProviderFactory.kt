/*
 * Each time it is invoked, wraps the ChatIdTokenProvider registered in the shared container in a
 * new IdTokenCache.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf
import ru.telvolin.support_chat.publicapi.interfaces.ChatIdTokenProvider

object TokenProviderFactory : Function0<IdTokenCache> {
    override fun invoke(): IdTokenCache {
        val local = ConstantsHolder.container
        val provider = local.get(typeOf<ChatIdTokenProvider>()) as ChatIdTokenProvider
        return IdTokenCache(provider)
    }
}
