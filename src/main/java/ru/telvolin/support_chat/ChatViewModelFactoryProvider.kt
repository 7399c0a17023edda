/*
 * Builds a ConfigLaunchHandler from the ConstantsHolder container. The config repository and
 * mapper are fetched with resolve, while HostSupportConfig is fetched with resolveOrNull and may
 * be null.
 */
package ru.telvolin.support_chat

import ru.telvolin.support_chat.publicapi.HostSupportConfig

object ChatViewModelFactoryProvider : () -> ConfigLaunchHandler {
    override fun invoke(): ConfigLaunchHandler {
        val diContainer = ConstantsHolder.instance
        return ConfigLaunchHandler(
            configRepository = diContainer.resolve(),
            hostSupportConfig = diContainer.resolveOrNull<HostSupportConfig>(),
            hostSupportConfigMapper = diContainer.resolve()
        )
    }
}
