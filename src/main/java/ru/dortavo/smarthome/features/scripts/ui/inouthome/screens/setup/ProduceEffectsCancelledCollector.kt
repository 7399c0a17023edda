/*
 * Collector that forwards only Cancelled values to the downstream collector and drops every other
 * value without error, so it works as a type filter.
 */
package ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.setup

import kotlinx.coroutines.flow.FlowCollector

import ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.setup.ScriptSetupViewModel.State.Cancelled

class ProduceEffectsCancelledCollector<T>(private val downstream: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is Cancelled) {
            downstream.emit(value)
        }
    }
}
