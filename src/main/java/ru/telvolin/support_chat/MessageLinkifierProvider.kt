/*
 * Each call returns the MessageLinkifier ConstantsHolder gives for the MessageLinkifier type.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf

object MessageLinkifierProvider : () -> MessageLinkifier {
    override fun invoke(): MessageLinkifier {
        return ConstantsHolder.get(typeOf<MessageLinkifier>())
    }
}
