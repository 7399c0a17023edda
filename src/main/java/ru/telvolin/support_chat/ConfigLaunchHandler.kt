package ru.telvolin.support_chat

import ru.telvolin.support_chat.publicapi.HostSupportConfig

class ConfigLaunchHandler(
    val configRepository: ChatApi,
    val hostSupportConfig: HostSupportConfig?,
    val hostSupportConfigMapper: HostConfigMapper,
) {
    /** Stores the host's config, or the default one when the host gave none; SupportSdk launches it. */
    suspend fun applyDefaultConfig() = saveConfig()
}
