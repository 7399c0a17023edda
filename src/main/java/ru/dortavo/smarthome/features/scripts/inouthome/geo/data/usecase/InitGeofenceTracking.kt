/*
 * Implements SuspendableAction by sending Init to GeofenceStateHolder; it holds no state and does
 * no work of its own.
 */
package ru.dortavo.smarthome.features.scripts.inouthome.geo.data.usecase

import javax.inject.Inject
import ru.dortavo.smarthome.core.utils.lang.SuspendableAction
import ru.dortavo.smarthome.features.scripts.inouthome.geo.GeofenceStateHolder

class InitGeofenceTracking @Inject constructor(
    private val stateHolder: GeofenceStateHolder
) : SuspendableAction {
    override suspend fun invoke() = stateHolder.handleAction(GeofenceStateHolder.Action.Init)
}
