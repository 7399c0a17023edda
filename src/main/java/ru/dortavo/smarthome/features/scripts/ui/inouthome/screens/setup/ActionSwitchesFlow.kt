/*
 * Turns each list of script action switches into a SwitchesReady state for the device type carried
 * by a LoadActionGroups action, emitting once per upstream list.
 */
package ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.setup

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.dortavo.smarthome.features.scripts.domain.model.ScriptActionSwitch

internal class ActionSwitchesFlow(
    private val flow: Flow<List<ScriptActionSwitch>>,
    private val action: SwitchSetupViewModel.Action.LoadActionGroups,
) : Flow<SwitchSetupViewModel.State.SwitchesReady> {
    override suspend fun collect(collector: FlowCollector<SwitchSetupViewModel.State.SwitchesReady>) {
        // Runs for every upstream list. An empty or fully filtered list still emits SwitchesReady,
        // with an empty map.
        flow.collect { actionSwitches ->
            val deviceType = action.deviceType
            // Keeps switches of the requested device type, applying initially chosen switch values
            val switches: Map<String, ScriptActionSwitch> = actionSwitches
                .filter { it.deviceType == action.deviceType }
                .map { action.initialSwitches[it.objectId]?.let { initial -> it.setSwitch(initial.switch) } ?: it }
                .associateBy { it.objectId }
            // Example: switches A (requested type) and B (other type), with initialSwitches
            // holding an entry for A, give a map with only A, its switch value taken from that
            // entry. If two kept switches share an objectId, associateBy keeps the later one.
            collector.emit(
                SwitchSetupViewModel.State.SwitchesReady(
                    deviceType = deviceType,
                    actionSwitchMap = switches,
                ),
            )
        }
    }
}
