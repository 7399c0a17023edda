/*
 * Builds a new SupportConfigProvider on each call from the chat API, the host config mapper and
 * the host support config.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf
import ru.telvolin.support_chat.publicapi.HostSupportConfig

object SupportConfigProviderFactory : () -> SupportConfigProvider {
    override fun invoke(): SupportConfigProvider {
        val container = ConstantsHolder.INSTANCE
        // The host support config uses resolveOrNull, so it may arrive as null.
        return SupportConfigProvider(
            container.resolve(typeOf<ChatApi>()),
            container.resolveOrNull(typeOf<HostSupportConfig>()),
            container.resolve(typeOf<HostConfigMapper>())
        )
    }
}
