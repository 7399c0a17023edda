/*
 * Returns, per call, whatever ConstantsHolder resolves for the ChatCustomizer type, typed as
 * nullable Any.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf
import ru.telvolin.support_chat.publicapi.interfaces.ChatCustomizer

object ChatCustomizerTypeProvider2 : () -> Any? {
    override fun invoke(): Any? = ConstantsHolder
        .resolveType(typeOf<ChatCustomizer>())
}
