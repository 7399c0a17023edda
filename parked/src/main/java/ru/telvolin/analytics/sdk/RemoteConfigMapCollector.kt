package ru.telvolin.analytics.sdk

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.analytics.sdk.publicapi.remoteconfig.MARemoteConfigData

internal class RemoteConfigMapCollector(
    private val collector: FlowCollector<MARemoteConfigData>,
    private val mapper: (TypeRemoteConfig) -> Pair<String, Any>,
) : FlowCollector<List<TypeRemoteConfig>> {

    /**
     * associate keeps the last pair for a duplicate key; an empty list gives an empty map.
     */
    override suspend fun emit(value: List<TypeRemoteConfig>) = collector.emit(
        MARemoteConfigData(value.associate(mapper)),
    )
}
