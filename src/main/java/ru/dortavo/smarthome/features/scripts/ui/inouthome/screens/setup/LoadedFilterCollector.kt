/*
 * Passes to the wrapped collector only values that are Loaded states, and drops any other value
 * emitted upstream.
 */
package ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.setup

import kotlinx.coroutines.flow.FlowCollector

internal class LoadedFilterCollector<T>(
    private val collector: FlowCollector<ScriptSetupViewModel.State.Loaded>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (value is ScriptSetupViewModel.State.Loaded) {
            collector.emit(value)
        }
    }
}
