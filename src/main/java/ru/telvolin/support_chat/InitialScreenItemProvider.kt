/*
 * Looks up an optional InitialScreenItem in the shared ConstantsHolder container on every call,
 * using resolveOrNull, so the result may be null.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf
import ru.telvolin.support_chat.publicapi.interfaces.InitialScreenItem

object InitialScreenItemProvider : () -> InitialScreenItem? {
    override fun invoke(): InitialScreenItem? {
        return ConstantsHolder.container.resolveOrNull(typeOf<InitialScreenItem>()) as InitialScreenItem?
    }
}
