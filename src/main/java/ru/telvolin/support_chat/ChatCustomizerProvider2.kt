/*
 * Supplies the ChatCustomizer looked up by type in ConstantsHolder; the result is nullable, so
 * callers must handle its absence.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf
import ru.telvolin.support_chat.publicapi.interfaces.ChatCustomizer

object ChatCustomizerProvider2 : Function0<ChatCustomizer?> {
    override fun invoke(): ChatCustomizer? {
        return ConstantsHolder.INSTANCE.resolveOrNull(typeOf<ChatCustomizer>())
    }
}
