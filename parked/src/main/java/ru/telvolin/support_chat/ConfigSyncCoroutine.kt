package ru.telvolin.support_chat

private suspend fun ConfigLaunchHandler.saveConfig() {
    // The mapped host config wins. The default config is loaded only when hostSupportConfig is
    // null.
    val config = hostSupportConfig
        ?.let { hostSupportConfigMapper.toChatConfig(it) }
        ?: configRepository.defaultSupportConfig.load()
    configRepository.syncChat(config)
}
