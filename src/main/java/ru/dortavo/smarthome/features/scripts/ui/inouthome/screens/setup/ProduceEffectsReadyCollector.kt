/*
 * Collector that passes only Loaded.Ready values on to the downstream collector and drops other
 * states and any other values.
 */
package ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.setup

import kotlinx.coroutines.flow.FlowCollector

import ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.setup.ScriptSetupViewModel.State.Loaded

class ProduceEffectsReadyCollector<T>(private val downstream: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is Loaded.Ready) {
            downstream.emit(value)
        }
    }
}
