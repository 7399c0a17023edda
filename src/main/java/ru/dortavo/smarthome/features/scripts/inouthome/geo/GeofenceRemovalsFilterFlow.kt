/*
 * Narrows a flow of nullable actions to its remove actions by collecting the source through
 * GeofenceRemovalsFilterCollector; the removes that pass keep their source order.
 */
package ru.dortavo.smarthome.features.scripts.inouthome.geo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.dortavo.smarthome.features.scripts.inouthome.geo.GeofenceStateHolder.Action

class GeofenceRemovalsFilterFlow(
    private val flow: Flow<Action?>
) : Flow<Action.Remove> {
    override suspend fun collect(collector: FlowCollector<Action.Remove>) {
        flow.collect(
            GeofenceRemovalsFilterCollector(collector)
        )
    }
}
