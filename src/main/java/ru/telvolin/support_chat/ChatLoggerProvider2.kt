/*
 * Looks up the optional ChatLogger in the shared container with find and returns the result
 * untyped.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf
import ru.telvolin.support_chat.publicapi.interfaces.ChatLogger

object ChatLoggerProvider2 : Function0<Any?> {
    public override operator fun invoke(): Any? {
        return ConstantsHolder.container.find(typeOf<ChatLogger>())
    }
}
