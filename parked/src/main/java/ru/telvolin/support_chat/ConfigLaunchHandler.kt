package ru.telvolin.support_chat

import kotlinx.coroutines.launch
import ru.telvolin.support_chat.publicapi.HostSupportConfig

class ConfigLaunchHandler(
    val configRepository: ChatApi,
    val hostSupportConfig: HostSupportConfig?,
    val hostSupportConfigToSupportConfigMapper: HostConfigMapper,
) : UnitAction<ScopeHolder, Unit> {
    override fun onUnit(params: ScopeHolder) {
        // Returns at once; the config sync runs as a coroutine in the caller's scope.
        params.scope.launch(block = ConfigSyncCoroutine(this))
    }
}
