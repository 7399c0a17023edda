/*
 * Cold flow that turns each list of active configs from upstream into one MARemoteConfigData
 * through the given mapper.
 */
package ru.telvolin.analytics.sdk

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.analytics.sdk.publicapi.remoteconfig.MARemoteConfigData

internal class MappedRemoteConfigFlow(
    private val typeRemoteConfigs: Flow<List<ActiveConfigEntity>>,
    private val mapper: (ActiveConfigEntity) -> Pair<String, Any>,
) : Flow<MARemoteConfigData> {
    /**
     * Each collection collects the upstream again through a fresh RemoteConfigMapCollector.
     */
    override suspend fun collect(collector: FlowCollector<MARemoteConfigData>) = typeRemoteConfigs
        .collect(RemoteConfigMapCollector(collector, mapper))
}
