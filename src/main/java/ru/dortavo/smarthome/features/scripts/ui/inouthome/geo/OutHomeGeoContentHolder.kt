/*
 * Contract for a coroutine-scoped holder that publishes OutHomeGeoControllerGroup state as a Flow,
 * takes actions such as Init and saves a given state.
 */
package ru.dortavo.smarthome.features.scripts.ui.inouthome.geo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

interface OutHomeGeoContentHolder : CoroutineScope {
    val state: Flow<OutHomeGeoControllerGroup>

    fun handleAction(action: Action)

    fun save(state: OutHomeGeoControllerGroup)

    sealed interface Action {
        object Init : Action
    }
}
