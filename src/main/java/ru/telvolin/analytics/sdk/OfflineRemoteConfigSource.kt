// Stands in for the remote config host (no config server is known here): fetches fail, activation keeps the current values.
package ru.telvolin.analytics.sdk

import kotlinx.coroutines.flow.MutableSharedFlow
import ru.telvolin.analytics.sdk.publicapi.remoteconfig.MARemoteConfigCfg
import ru.telvolin.analytics.sdk.publicapi.remoteconfig.MARemoteConfigData
import ru.telvolin.analytics.sdk.publicapi.remoteconfig.MARemoteConfigResult

/**
 * Fetching always returns an Error, and activate hands back whatever the active flow last
 * replayed.
 */
internal class OfflineRemoteConfigSource : RemoteConfigSource {
    /**
     * replay = 1 lets tryEmit store the empty seed, so replayCache is never empty.
     */
    private val active = MutableSharedFlow<MARemoteConfigData>(replay = 1).apply { tryEmit(MARemoteConfigData(emptyMap())) }
    private val defaults = MutableSharedFlow<MARemoteConfigData>(replay = 1).apply { tryEmit(MARemoteConfigData(emptyMap())) }

    override suspend fun fetchWithParams(params: Map<String, String>): MARemoteConfigResult =
        MARemoteConfigResult.Error(IllegalStateException("No remote config host"))

    /**
     * Uses only the config's params, so it fails the same way.
     */
    override suspend fun fetchWithConfig(cfg: MARemoteConfigCfg): MARemoteConfigResult = fetchWithParams(cfg.params)

    /**
     * last() cannot fail, because the seed emitted at construction stays in the replay cache.
     */
    override suspend fun activate(): MARemoteConfigResult = MARemoteConfigResult.Success(active.replayCache.last())

    override fun getActiveConfig(): MutableSharedFlow<MARemoteConfigData> = active

    override fun getDefaultConfig(): MutableSharedFlow<MARemoteConfigData> = defaults
}
