/*
 * Supplies the chat config and syncs it into the repository. A given host config is mapped and
 * used. Without one, the remote config is loaded, and the default config is used if that load
 * fails.
 */
package ru.telvolin.support_chat

import ru.telvolin.support_chat.publicapi.HostSupportConfig

class SupportConfigProvider(
    private val configRepository: ChatApi,
    private val hostConfig: HostSupportConfig?,
    private val configMapper: HostConfigMapper,
) : ChatProcessor<Any?, Any?> {

    suspend fun fetchConfig(): ResultWrapper {
        if (hostConfig == null) {
            val remoteConfig = configRepository.loadConfig()
            if (remoteConfig is SuccessResult) {
                configRepository.syncChat(remoteConfig.data as SupportConfig)
            }
            // Any result other than ErrorResult is returned unchanged, but only a SuccessResult
            // was synced above.
            if (remoteConfig !is ErrorResult) return remoteConfig
            // Loading failed: fall back to the default config
            val defaultConfig = configRepository.getDefaultSupportConfig()
            configRepository.syncChat(defaultConfig)
            return SuccessResult(defaultConfig)
        }

        val newConfig = configMapper.toChatConfig(this.hostConfig)
        configRepository.syncChat(newConfig)
        return SuccessResult(newConfig)
    }

    override suspend fun process(params: Any?): Any? = throw NullPointerException()
}
