/*
 * Returns the ChatCustomizer registered in ConstantsHolder, or null when none is registered.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf
import ru.telvolin.support_chat.publicapi.interfaces.ChatCustomizer

object ChatCustomizerTypeProvider :
    Function0<ChatCustomizer?> {
    override fun invoke(): ChatCustomizer? = ConstantsHolder.INSTANCE.resolveOrNull(
        typeOf<ChatCustomizer>()
    ) as ChatCustomizer?
}
