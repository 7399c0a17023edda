/*
 * Looks up the ChatLogger in the ChatDi container with getOrNull, so the result may be null.
 */
package ru.telvolin.support_chat

import ru.telvolin.support_chat.publicapi.interfaces.ChatLogger
import kotlin.reflect.typeOf

object ChatLoggerProvider : () -> ChatLogger? {
    override fun invoke(): ChatLogger? = ChatDi.container.getOrNull(typeOf<ChatLogger>()) as ChatLogger?
}
