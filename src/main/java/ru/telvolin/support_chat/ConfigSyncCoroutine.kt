/*
 * Syncs the chat using the mapped host config when one is set, and otherwise the repository's
 * default config.
 */
package ru.telvolin.support_chat

internal suspend fun ConfigLaunchHandler.saveConfig() {
    val config = hostSupportConfig
        ?.let { hostSupportConfigMapper.toChatConfig(it) }
        ?: configRepository.defaultSupportConfig.buildServiceConfig()
    configRepository.syncChat(config)
}
