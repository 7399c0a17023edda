/*
 * Resolves each remove action, which carries only an id, to the stored geofence whose locationId
 * matches it.
 */
package ru.dortavo.smarthome.features.scripts.inouthome.geo

import kotlinx.coroutines.flow.FlowCollector
import ru.dortavo.smarthome.features.scripts.inouthome.geo.GeofenceStateHolder.Action
import ru.dortavo.smarthome.features.scripts.inouthome.geo.domain.model.Geofence

class GeofenceRemovalsMapNotNullCollector(
    private val collector: FlowCollector<Geofence>,
    private val holder: GeofenceStateHolder
) : FlowCollector<Action.Remove> {
    override suspend fun emit(action: Action.Remove) {
        // Only the first match is used; with no match the action is dropped silently, so unknown
        // ids never reach the removal steps.
        val effect = holder._state.value.geofences.firstOrNull { it.locationId == action.geofenceId }
        if (effect != null) {
            collector.emit(effect)
        }
    }
}
