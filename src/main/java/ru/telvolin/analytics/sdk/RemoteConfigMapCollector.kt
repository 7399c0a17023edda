/*
 * Forwards each received config list downstream as one key-value map.
 */
package ru.telvolin.analytics.sdk

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.analytics.sdk.publicapi.remoteconfig.MARemoteConfigData

internal class RemoteConfigMapCollector(
    private val collector: FlowCollector<MARemoteConfigData>,
    private val mapper: (ActiveConfigEntity) -> Pair<String, Any>,
) : FlowCollector<List<ActiveConfigEntity>> {

    /**
     * associate keeps the last pair for each key. For example, entries mapping to ("k",1) then
     * ("k",2) give {k=2}, and an empty list forwards an empty map.
     */
    override suspend fun emit(value: List<ActiveConfigEntity>) = collector.emit(
        MARemoteConfigData(value.associate(mapper)),
    )
}
