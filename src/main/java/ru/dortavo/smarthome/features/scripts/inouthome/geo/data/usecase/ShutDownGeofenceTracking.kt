package ru.dortavo.smarthome.features.scripts.inouthome.geo.data.usecase

import javax.inject.Inject
import ru.dortavo.smarthome.core.utils.lang.SuspendableAction
import ru.dortavo.smarthome.features.scripts.inouthome.geo.GeofenceStateHolder

class ShutDownGeofenceTracking @Inject constructor(
    private val stateHolder: GeofenceStateHolder
) : SuspendableAction {
    /**
     * Sends the ShutDown action to the shared state holder: tracking stops and its geofences are dropped.
     */
    override suspend fun invoke() = stateHolder.handleAction(GeofenceStateHolder.Action.ShutDown)
}
