/*
 * Wraps a flow of add actions so that collecting it sends each action through
 * GeofenceAdditionsMapNotNullCollector, giving one effect per action; no holder work runs until
 * collect is called.
 */
package ru.dortavo.smarthome.features.scripts.inouthome.geo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.dortavo.smarthome.features.scripts.inouthome.geo.GeofenceStateHolder.Action
import ru.dortavo.smarthome.features.scripts.inouthome.geo.GeofenceStateHolder.Effect

class GeofenceAdditionsMapNotNullFlow(
    private val flow: Flow<Action.Add>,
    private val holder: GeofenceStateHolder
) : Flow<Effect> {
    override suspend fun collect(collector: FlowCollector<Effect>) {
        flow.collect(GeofenceAdditionsMapNotNullCollector(collector, holder))
    }
}
