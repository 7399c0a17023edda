/*
 * Forwards each upstream Boolean to the wrapped collector as a geofence action: true becomes Init,
 * false becomes ShutDown.
 */
package ru.dortavo.smarthome.features.scripts.inouthome.geo

import kotlinx.coroutines.flow.FlowCollector

class CollectStateActionCollector<T>(
    private val collector: FlowCollector<GeofenceStateHolder.Action>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        collector.emit(if (value as Boolean) GeofenceStateHolder.Action.Init else GeofenceStateHolder.Action.ShutDown)
    }

}
