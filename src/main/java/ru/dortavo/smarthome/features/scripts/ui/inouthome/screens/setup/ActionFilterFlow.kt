/*
 * Narrows a stream of view-model actions to the LoadActionGroups ones and drops every other action
 * type. Each collector starts its own collection of the wrapped flow.
 */
package ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.setup

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ActionFilterFlow(private val flow: Flow<SwitchSetupViewModel.Action>) : Flow<SwitchSetupViewModel.Action.LoadActionGroups> {
    override suspend fun collect(collector: FlowCollector<SwitchSetupViewModel.Action.LoadActionGroups>) {
        flow.collect { action ->
            if (action is SwitchSetupViewModel.Action.LoadActionGroups) {
                collector.emit(action)
            }
        }
    }
}
