/*
 * Wraps the ChatUrl from the ChatDi container in a ChatUrlConfig; since getOrNull is used, the
 * wrapped value may be null.
 */
package ru.telvolin.support_chat

import ru.telvolin.support_chat.publicapi.settings.ChatUrl
import kotlin.reflect.typeOf

object ChatUrlProvider : () -> ChatUrlConfig {

    override fun invoke(): ChatUrlConfig {
        val url: ChatUrl? = ChatDi.container.getOrNull(typeOf<ChatUrl>()) as ChatUrl?
        return ChatUrlConfig(
            url
        )
    }

}
