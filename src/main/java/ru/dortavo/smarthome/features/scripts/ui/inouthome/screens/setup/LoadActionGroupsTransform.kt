/*
 * Handles one LoadActionGroups action by loading switches for its script type and forwarding the
 * resulting SwitchesReady states, but only while the model's state is Idle.
 */
package ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.setup

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapConcat

internal class LoadActionGroupsTransform(
    private val model: SwitchSetupViewModel,
) : suspend (FlowCollector<SwitchSetupViewModel.State.SwitchesReady>, SwitchSetupViewModel.Action.LoadActionGroups) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<SwitchSetupViewModel.State.SwitchesReady>,
        action: SwitchSetupViewModel.Action.LoadActionGroups,
    ) {
        // Switches are only loaded while the state is still idle
        collector.emitAll(
            if (model._state.value == SwitchSetupViewModel.State.Idle) {
                // Null lists are dropped. flatMapConcat collects each SwitchesReadyToFlow result
                // to completion before it takes the next list.
                ActionSwitchesFlow(model.getScriptActionSwitches(action.scriptType).filterNotNull(), action)
                    .flatMapConcat(SwitchesReadyToFlow(model))
            } else {
                // Any state other than Idle yields nothing and finishes at once. The state is
                // checked only once, when the action arrives.
                emptyFlow()
            }
        )
    }
}
