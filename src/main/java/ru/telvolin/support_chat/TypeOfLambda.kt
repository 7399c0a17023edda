/*
 * Callback that returns whatever ConstantsHolder resolves for the ChatConfig type.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf

object TypeOfLambda : () -> Any? {
    override fun invoke(): Any? = ConstantsHolder.resolve(typeOf<ChatConfig>())
}
