/*
 * Filtering collector that passes each Action.Save value on to the wrapped downstream collector
 * and drops every other value, so downstream only sees save actions.
 */
package ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.setup

import kotlinx.coroutines.flow.FlowCollector
import ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.setup.ScriptSetupViewModel.Action

@Suppress("EXPERIMENTAL_API_USAGE")
class SaveActionCollector(private val downstream: FlowCollector<Any>) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (value is Action.Save) {
            downstream.emit(value)
        }
    }
}
