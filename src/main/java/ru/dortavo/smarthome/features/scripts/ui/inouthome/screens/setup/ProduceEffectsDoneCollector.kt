/*
 * Collector that passes only Done values on to the downstream collector and drops any other value
 * without error.
 */
package ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.setup

import kotlinx.coroutines.flow.FlowCollector

import ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.setup.ScriptSetupViewModel.State.Done

class ProduceEffectsDoneCollector<T>(private val downstream: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is Done) {
            downstream.emit(value)
        }
    }
}
