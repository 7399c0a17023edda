/*
 * Looks up the ChatCustomizer in the shared container and returns it untyped, possibly null.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf
import ru.telvolin.support_chat.publicapi.interfaces.ChatCustomizer

object ChatCustomizerProvider : () -> Any? {

    override fun invoke(): Any? = ConstantsHolder.container.resolveOrNull(typeOf<ChatCustomizer>())
}
