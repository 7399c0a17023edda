/*
 * Looks up the HostSupportConfig in the shared container, yielding null when none is registered.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf
import ru.telvolin.support_chat.publicapi.HostSupportConfig

object HostSupportConfigProvider : () -> Any? {
    override fun invoke(): Any? {
        return ConstantsHolder.container.getOrNull(typeOf<HostSupportConfig>())
    }
}
