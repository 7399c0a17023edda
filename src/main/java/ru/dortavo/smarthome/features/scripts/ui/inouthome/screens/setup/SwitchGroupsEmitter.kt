/*
 * Groups script action switches by device type and emits the result once, as a map keyed by that
 * type.
 */
package ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.setup

import kotlinx.coroutines.flow.FlowCollector

import ru.dortavo.smarthome.features.scripts.domain.model.ScriptActionSwitch
import ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.setup.ScriptSetupViewModel.State.Loaded

internal class SwitchGroupsEmitter(
    private val switches: List<ScriptActionSwitch>,
) {

    suspend fun emitTo(collector: FlowCollector<Map<Int, Loaded.Script.SwitchGroup>>) {
        val sortedSwitches = switches.sortedWith(DeviceTypeOrderComparator())
        // groupBy keeps the order in which keys are first seen, so the emitted map lists groups in
        // GROUP_ORDER order. Types absent from GROUP_ORDER get index -1, so they come first.
        val groupedSwitches = sortedSwitches.groupBy { it.deviceType }
        collector.emit(groupedSwitches.map { (type, switches) ->
            type to Loaded.Script.SwitchGroup(
                type,
                switches,
            )
        }.toMap())
    }
}
