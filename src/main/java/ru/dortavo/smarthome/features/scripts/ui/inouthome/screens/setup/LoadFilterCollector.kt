/*
 * Forwards to the wrapped collector only values that are Load actions, and silently drops every
 * other emitted value.
 */
package ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.setup

import kotlinx.coroutines.flow.FlowCollector

internal class LoadFilterCollector<T>(
    private val collector: FlowCollector<ScriptSetupViewModel.Action.Load>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (value is ScriptSetupViewModel.Action.Load) {
            collector.emit(value)
        }
    }
}
